/*
 * Takes a mobile number, posts it with the stored username and password to RemitterValidate, and
 * routes the user by the reply's status code. The button handler checks connectivity and length
 * first, so a request only starts for a 10-character number. getRemitterValidate shows a progress
 * dialog, sends the call asynchronously and closes the dialog in whichever Retrofit callback runs.
 * Status "1" writes the limit and name to shared preferences before BeneficiaryActivity starts, so
 * that screen finds them already stored. Both possible next screens receive the number as the
 * "MOBILE" extra.
 */
package com.galravo.money_art_transfer.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.money_art_transfer.api_services.MoneyArtApiService;
import com.galravo.money_art_transfer.response_model.RemitterValidateResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.ApplicationConstant;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry of money transfer: looks the remitter's mobile number up. A registered remitter goes on to
 * the beneficiary list (its limit and name stored as RemitterRegistrationActivity stores them),
 * any other answer to the registration screen.
 */
public class RemitterLookupActivity extends AppCompatActivity {

    /**
     * Kept as a field because both the click handler and the validation step read and mark it.
     */
    private EditText edit_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitter_lookup);
        setTitle("Money Transfer");
        // Shows the up arrow; a tap on it reaches onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        edit_mobile = findViewById(R.id.edit_mobile);
        Button btn_search_remitter = findViewById(R.id.btn_search_remitter);
        btn_search_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first, so a user who is offline gets the dialog and no
                // length error.
                if (!ConstantClass.isNetworkAvailable(RemitterLookupActivity.this)) {
                    ConstantClass.displayMessageDialog(RemitterLookupActivity.this, "No Internet Connection",
                            "Please enable internet connection first to proceed");
                } else if (edit_mobile.getText().toString().trim().length() != 10) {
                    edit_mobile.setError("enter correct number");
                    edit_mobile.requestFocus();
                } else {
                    // Passes the trimmed text, so the number sent, stored and forwarded has no
                    // surrounding spaces.
                    getRemitterValidate(edit_mobile.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Sends the lookup for one number and decides the next screen; the number is final so the
     * callback can put it in the Intent.
     */
    private void getRemitterValidate(final String mobileNumber) {
        // Shown before the call starts; both callbacks dismiss it, so it never outlives the
        // request.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        // The credentials come from preferences with "" as the default, so a missing login still
        // sends both keys.
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        body.put("MobileNumber", mobileNumber);

        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<RemitterValidateResponse> call = apiservice.RemitterValidate(body);
        // Asynchronous call; on Android, Retrofit runs these callbacks on the main thread, which
        // lets them touch dialogs and start activities.
        call.enqueue(new Callback<RemitterValidateResponse>() {
            @Override
            public void onResponse(Call<RemitterValidateResponse> call, Response<RemitterValidateResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // Retrofit gives a null body for a non-2xx reply; that case is handled through
                // errorBody in the else branch.
                if (response.body() != null) {
                    Intent intent;
                    if (response.body().getStatusCode().equals("1")) {
                        // Stored before the next screen starts, so BeneficiaryActivity can read
                        // the limit and name from preferences.
                        PrefUtils.saveToPrefs(RemitterLookupActivity.this, ApplicationConstant.AvailableLimit, response.body().getBalance());
                        PrefUtils.saveToPrefs(RemitterLookupActivity.this, ApplicationConstant.RemitterName, response.body().getName());
                        intent = new Intent(RemitterLookupActivity.this, BeneficiaryActivity.class);
                    } else if (response.body().getStatusCode().equals("2")) {
                        intent = new Intent(RemitterLookupActivity.this, RemitterRegistrationActivity.class);
                    } else {
                        ConstantClass.displayMessageDialog(RemitterLookupActivity.this, "Response", response.body().getMessage());
                        return;
                    }
                    // Each target screen gets the same trimmed number under the "MOBILE" key.
                    intent.putExtra("MOBILE", mobileNumber);
                    startActivity(intent);
                } else {
                    try {
                        // Reading the error body as a string can throw IOException; in that case
                        // only the stack trace is printed and no dialog appears.
                        ConstantClass.displayMessageDialog(RemitterLookupActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemitterValidateResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // Runs when no HTTP reply arrived, or when the reply could not be converted; the
                // throwable's message is shown as is.
                ConstantClass.displayMessageDialog(RemitterLookupActivity.this, "Server Problem", t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the up arrow act exactly like the back key.
        onBackPressed();
        return true;
    }
}
