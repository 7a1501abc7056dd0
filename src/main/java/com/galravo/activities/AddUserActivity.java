/*
 * A form for creating a new user. When the screen opens online, getUserSchemes fetches the schemes
 * and fills the scheme spinner from the reply. The add button checks connectivity, then the six
 * text fields, then that schemes have loaded, before addNewUser posts the form with the chosen
 * scheme and user type. Both requests send the username and password stored in PrefUtils, show a
 * progress dialog while the call runs, and report the server's message in a dialog. schemeList is
 * state shared by the reply handler and the click handler: spinner positions index into it.
 */
package com.galravo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.NewUserResponse;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.UserSchemesResponse;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Creates a user under the signed-in distributor, with a scheme chosen from GetUserSchemes. */
public class AddUserActivity extends AppCompatActivity {

    /**
     * The user-type spinner shows these labels, and addNewUser sends the selected label unchanged,
     * so the array order must match the spinner positions.
     */
    private static final String[] USER_TYPES = {"Retailer", "FOS"};

    private Spinner spinner_user_type, spinner_scheme;
    private EditText edit_owner_name, edit_firm_name, edit_mobile, edit_pan, edit_area, edit_address;
    /**
     * Starts empty, so the click handler can tell that schemes have not loaded. A good reply
     * replaces it with the server's list, in the same order as the scheme spinner's items.
     */
    private List<UserSchemesResponse.SchemeData> schemeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Add User");

        spinner_user_type = findViewById(R.id.spinner_user_type);
        spinner_scheme = findViewById(R.id.spinner_scheme);
        edit_owner_name = findViewById(R.id.edit_owner_name);
        edit_firm_name = findViewById(R.id.edit_firm_name);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_pan = findViewById(R.id.edit_pan);
        edit_area = findViewById(R.id.edit_area);
        edit_address = findViewById(R.id.edit_address);
        Button btn_add_user = findViewById(R.id.btn_add_user);

        spinner_user_type.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, USER_TYPES));

        // Schemes are fetched only here. If the device is offline when the screen opens, or the
        // fetch fails, the list stays empty and every add attempt ends at "Select Scheme" until
        // the screen is reopened.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getUserSchemes();
        }

        btn_add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && chain stops at the first empty field, from owner name down to address.
                // Each tap therefore marks and focuses at most one field.
                if (!ConstantClass.isNetworkAvailable(AddUserActivity.this)) {
                    ConstantClass.displayMessageDialog(AddUserActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (isFilled(edit_owner_name, "Enter Owner Name") && isFilled(edit_firm_name, "Enter Firm Name")
                        && isFilled(edit_mobile, "Enter Mobile Number") && isFilled(edit_pan, "Enter PAN Card Number")
                        && isFilled(edit_area, "Enter Area") && isFilled(edit_address, "Enter Address")) {
                    // The list is still empty before the schemes reply arrives, after a failed
                    // fetch, or when the server returns no schemes. In each case the spinner has
                    // no item to index.
                    if (schemeList.isEmpty()) {
                        ConstantClass.displayMessageDialog(AddUserActivity.this, "Scheme", "Select Scheme");
                    } else {
                        // The spinner position can be used as a list index because the spinner's
                        // adapter was built from schemeList in the same order.
                        addNewUser(schemeList.get(spinner_scheme.getSelectedItemPosition()));
                    }
                }
            }
        });
    }

    /** False, with the error set on the field, when the field is empty. */
    private boolean isFilled(EditText editText, String error) {
        // Because of trim, input made only of spaces counts as empty, which matches the trimmed
        // values that addNewUser sends.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(error);
            editText.requestFocus();
            return false;
        }
        return true;
    }

    private void getUserSchemes() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<UserSchemesResponse> call = apiservice.getUserSchemes(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""));
        call.enqueue(new Callback<UserSchemesResponse>() {
            @Override
            public void onResponse(Call<UserSchemesResponse> call, Response<UserSchemesResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // body() is null for a non-2xx reply or a missing body. That case falls to the
                // generic server_problem text below.
                UserSchemesResponse schemesResponse = response.body();
                // Only status "1" counts as success. Any other status shows the server's message
                // and leaves schemeList and the spinner unchanged.
                if (schemesResponse != null && schemesResponse.getStatusCode().equals("1")) {
                    schemeList = schemesResponse.getData();
                    List<String> names = new ArrayList<>();
                    for (UserSchemesResponse.SchemeData scheme : schemeList) {
                        // Each spinner label is "name (Rs amount)". For example, a scheme named
                        // Basic with amount 500 appears as "Basic (Rs 500)".
                        names.add(scheme.getSchemeName() + " (Rs " + scheme.getSchemeAmount() + ")");
                    }
                    spinner_scheme.setAdapter(new ArrayAdapter<>(AddUserActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, names));
                } else {
                    ConstantClass.displayMessageDialog(AddUserActivity.this, "Response",
                            schemesResponse != null ? schemesResponse.getMessage() : getString(R.string.server_problem));
                }
            }

            @Override
            public void onFailure(Call<UserSchemesResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * The request carries the signed-in username first, then the password, then the username again
     * in two later positions. It also carries the trimmed form fields, the scheme's id and amount,
     * and the user-type label.
     */
    private void addNewUser(UserSchemesResponse.SchemeData scheme) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(this, "username", "");
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<NewUserResponse> call = apiservice.addNewUser(username, PrefUtils.getFromPrefs(this, "password", ""),
                edit_owner_name.getText().toString().trim(), username, username,
                edit_mobile.getText().toString().trim(), edit_pan.getText().toString().trim(),
                edit_firm_name.getText().toString().trim(), edit_area.getText().toString().trim(),
                edit_address.getText().toString().trim(), scheme.getSchemeId(), scheme.getSchemeAmount(),
                USER_TYPES[spinner_user_type.getSelectedItemPosition()]);
        call.enqueue(new Callback<NewUserResponse>() {
            @Override
            public void onResponse(Call<NewUserResponse> call, Response<NewUserResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                NewUserResponse newUserResponse = response.body();
                // On success only the text fields are cleared. Both spinner selections stay, so
                // another user can be added with the same type and scheme.
                if (newUserResponse != null && newUserResponse.getStatusCode().equals("1")) {
                    edit_owner_name.setText("");
                    edit_firm_name.setText("");
                    edit_mobile.setText("");
                    edit_pan.setText("");
                    edit_area.setText("");
                    edit_address.setText("");
                }
                // The dialog appears on success and on failure alike. It shows the server's
                // message, or server_problem when there is no body.
                ConstantClass.displayMessageDialog(AddUserActivity.this, "Response",
                        newUserResponse != null ? newUserResponse.getMessage() : getString(R.string.server_problem));
            }

            @Override
            public void onFailure(Call<NewUserResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
