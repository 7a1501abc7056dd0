/*
 * Signs the user in. The button checks connectivity, then a trimmed user name, then an untrimmed
 * password, and login posts both as a map through getLoginInfo. A status "1" reply saves the
 * credentials and KYC status in PrefUtils, sets ConstantClass.userType, and replaces this screen
 * with DashBoardDistributorActivity. The other screens read the saved username and password back
 * for every request they make, so they depend on this save having happened first.
 */
package com.galravo.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.LoginResponse;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.LoginApiAervices;

import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private EditText edit_username, edit_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("Sign In");
        edit_username = findViewById(R.id.edit_username);
        edit_password = findViewById(R.id.edit_password);
        Button btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConstantClass.isNetworkAvailable(LoginActivity.this)) {
                    ConstantClass.displayMessageDialog(LoginActivity.this, "No Internet Connection",
                            "Please enable internet connection first to proceed");
                } else if (edit_username.getText().toString().trim().isEmpty()) {
                    edit_username.setError("Enter User Name");
                    edit_username.requestFocus();
                } else if (edit_password.getText().toString().isEmpty()) {
                    // Clears an error left on the user name from an earlier empty attempt, because
                    // focus now moves to the password field.
                    edit_username.setError(null);
                    edit_password.setError("Enter Password");
                    edit_password.requestFocus();
                } else {
                    login(edit_username.getText().toString().trim(), edit_password.getText().toString());
                }
            }
        });
    }

    private void login(final String username, final String password) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        LoginApiAervices apiservice = ApiService.getApiClient().create(LoginApiAervices.class);
        Call<LoginResponse> call = apiservice.getLoginInfo(body);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LoginResponse loginResponse = response.body();
                if (loginResponse != null && loginResponse.getStatusCode().equals("1")) {
                    // The saved values are exactly the strings that were sent: the trimmed user
                    // name and the password as typed. Later requests from other screens reuse
                    // them.
                    PrefUtils.saveToPrefs(LoginActivity.this, "username", username);
                    PrefUtils.saveToPrefs(LoginActivity.this, "password", password);
                    PrefUtils.saveToPrefs(LoginActivity.this, "KYCStatus", loginResponse.getData().getKYCStatus());
                    // Lowercased with Locale.ROOT, so a server value such as "FOS" becomes "fos"
                    // whatever the device's language.
                    ConstantClass.userType = loginResponse.getData().getUserType().toLowerCase(Locale.ROOT);
                    startActivity(new Intent(LoginActivity.this, DashBoardDistributorActivity.class));
                    // finish removes the sign-in screen, so Back from the dashboard does not
                    // return here.
                    finish();
                } else {
                    ConstantClass.displayMessageDialog(LoginActivity.this, "Response",
                            loginResponse != null ? loginResponse.getMessage() : getString(R.string.server_problem));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(LoginActivity.this,
                        getString(R.string.server_problem), t.getMessage());
            }
        });
    }
}
