/*
 * Registers a remitter in two steps. The user enters a name and mobile to request an OTP, then
 * submits that OTP. A successful registration is followed at once by a validation call, and
 * validation success opens BeneficiaryActivity. Each step is a Retrofit call on MoneyArtApiService
 * with a HashMap body that carries the stored username and password, and a progress dialog is
 * shown until the callback runs. Preferences pass state between steps: send-OTP saves the
 * reference number that registration later reads, and validation saves the available limit and
 * remitter name before the next screen opens. After a successful send-OTP response, the OTP frame
 * and register button are shown and the send button is hidden.
 */
package com.galravo.money_art_transfer.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.money_art_transfer.api_services.MoneyArtApiService;
import com.galravo.money_art_transfer.response_model.RemitterCreationResponse;
import com.galravo.money_art_transfer.response_model.RemitterSendOtpResponse;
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

public class RemitterRegistrationActivity extends AppCompatActivity {
    private EditText edit_name,edit_otp;
    private EditText edit_last_name;
    private EditText edit_mobile;
    private EditText edit_pincode;
    /**
     * Holds the "MOBILE" extra and pre-fills the mobile field. The requests read the field text,
     * so later edits by the user take effect.
     */
    private String mobile_no="";
    private Button btn_register_remitter;
    private String REMITTER = "";
    private FrameLayout frame_otp;
    private Button btn_send_otp;
    private String otpState="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitter_registration);

        setTitle("Remitter Registration");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        initComponents();
        mobile_no = getIntent().getExtras().getString("MOBILE");
        edit_mobile.setText(mobile_no);

        // Checks run in order and stop at the first bad field, which gets an error and focus. The
        // mobile must be exactly 10 characters after trimming: " 9876543210 " passes, while "98765
        // 43210" is 11 characters and fails.
        btn_send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_name.getText().toString().trim().isEmpty())
                {
                    edit_name.setError("enter full name");
                    edit_name.requestFocus();
                }else if(edit_mobile.getText().toString().trim().length()!=10)
                {
                    edit_mobile.setError("enter correct number");
                    edit_mobile.requestFocus();
                }else
                {
                    sendOtptoRemitter(edit_mobile.getText().toString().trim(),edit_name.getText().toString().trim());
                }
            }
        });
        // The 6-character OTP check comes first. Name and mobile are checked again because they
        // can still be edited after the OTP was sent.
        btn_register_remitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_otp.getText().toString().trim().length()!=6)
                {
                    edit_otp.setError("enter correct Otp");
                    edit_otp.requestFocus();
                }
            else if (edit_name.getText().toString().trim().isEmpty())
                {
                    edit_name.setError("enter full name");
                    edit_name.requestFocus();
                }else if(edit_mobile.getText().toString().trim().length()!=10)
                {
                    edit_mobile.setError("enter correct number");
                    edit_mobile.requestFocus();
                }else
                {
                    remitterRegistration();
                }
            }
        });
    }

    /**
     * Submits the OTP with the mobile from the field and the RefNumber saved by sendOtptoRemitter.
     * If the server accepts it, validation for the same mobile runs at once.
     */
    private void remitterRegistration() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");

        HashMap<String,String> body = new HashMap<>();
        body.put("UserName",username);
        body.put("Password",password);
        body.put("MobileNumber",edit_mobile.getText().toString().trim());
        body.put("RefNumber",PrefUtils.getFromPrefs(this, ApplicationConstant.RefNumber,""));
        body.put("OTP",edit_otp.getText().toString());

        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<RemitterCreationResponse> call = apiservice.RemitterCreation(body);
        call.enqueue(new Callback<RemitterCreationResponse>() {
            @Override
            public void onResponse(Call<RemitterCreationResponse> call, Response<RemitterCreationResponse> response) {
                // Both callbacks dismiss the dialog first, so it closes whichever way the call
                // ends.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                if (response.body() != null) {
                    // Only status "1" moves on to validation. Any other code shows the server
                    // message and leaves the form as it is so the user can try again.
                    if (response.body().getStatusCode().equals("1")) {
                        ConstantClass.displayToastMessage(RemitterRegistrationActivity.this,response.body().getMessage());
                        getRemitterValidate(edit_mobile.getText().toString().trim());
                    } else {
                            ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this,"",response.body().getMessage());
                    }
                } else {
                    // response.body() is null for a non-success HTTP response, so the raw error
                    // body is shown instead. If reading it throws IOException, the exception is
                    // only printed and no dialog appears.
                    try {
                        ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this,"Response",response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemitterCreationResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, "Server Problem", t.getMessage());
            }
        });
    }

    /**
     * Asks the server to send an OTP to the given mobile for the given name. On success, saves the
     * reference number and switches the screen to its OTP stage.
     */
    private void sendOtptoRemitter(String mobile_no, String name) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");

        HashMap<String,String> body = new HashMap<>();
        body.put("UserName",username);
        body.put("Password",password);
        body.put("MobileNumber",mobile_no);
        body.put("Name",name);

        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<RemitterSendOtpResponse> call = apiservice.RemitterSendOtp(body);
        call.enqueue(new Callback<RemitterSendOtpResponse>() {
            @Override
            public void onResponse(Call<RemitterSendOtpResponse> call, Response<RemitterSendOtpResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("1")) {
                        ConstantClass.displayToastMessage(RemitterRegistrationActivity.this,""+response.body().getMessage());
                        // The reference number must be saved here, before the user presses
                        // register, because remitterRegistration reads it back from preferences.
                        PrefUtils.saveToPrefs(RemitterRegistrationActivity.this, ApplicationConstant.RefNumber,response.body().getRef_number());
                        // Shows the OTP input and register button and hides the send button. From
                        // this point the register path is the way forward.
                        frame_otp.setVisibility(View.VISIBLE);
                        btn_register_remitter.setVisibility(View.VISIBLE);
                        btn_send_otp.setVisibility(View.GONE);
                    } else {
                        ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this,"Response",""+response.body().getMessage());
                    }
                } else {
                    try {
                        ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this,"Response",response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemitterSendOtpResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, "Server Problem", t.getMessage());
            }
        });
    }

    private void initComponents() {
        edit_name = findViewById(R.id.edit_name);
        edit_otp = findViewById(R.id.edit_otp);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_pincode = findViewById(R.id.edit_pincode);
        btn_register_remitter = findViewById(R.id.btn_register_remitter);
        frame_otp = findViewById(R.id.frame_otp);
        btn_send_otp = findViewById(R.id.btn_send_otp);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Looks up the remitter by mobile number. On status "1" it stores account data and hands over
     * to the beneficiary screen.
     */
    private void getRemitterValidate(final String mobileNumber) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();


        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");

        HashMap<String,String> body = new HashMap<>();
        body.put("UserName",username);
        body.put("Password",password);
        body.put("MobileNumber",mobileNumber);

        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<RemitterValidateResponse> call = apiservice.RemitterValidate(body);
        call.enqueue(new Callback<RemitterValidateResponse>() {
            @Override
            public void onResponse(Call<RemitterValidateResponse> call, Response<RemitterValidateResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                if (response.body() != null) {
                    if (response.body().getStatusCode().toString().equals("1")) {
                        // Saves the balance under AvailableLimit and the remitter name under
                        // RemitterName in preferences before leaving this screen.
                        PrefUtils.saveToPrefs(RemitterRegistrationActivity.this,ApplicationConstant.AvailableLimit,response.body().getBalance());
                        PrefUtils.saveToPrefs(RemitterRegistrationActivity.this,ApplicationConstant.RemitterName,response.body().getName());
                        // Passes the mobile number on as the "MOBILE" extra. finish() removes this
                        // registration screen, so pressing back on the beneficiary screen does not
                        // return here.
                        Intent intent = new Intent(RemitterRegistrationActivity.this, BeneficiaryActivity.class);
                        intent.putExtra("MOBILE",mobileNumber);
                        startActivity(intent);
                        finish();
                    } else if(response.body().getStatusCode().toString().equals("2")) {
                        ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this,"",response.body().getMessage());
                    }
                    else{
                        ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this,"",response.body().getMessage());
                    }
                } else {
                    try {
                        ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this,"Response",response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemitterValidateResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // Runs on network or conversion failures. The throwable's message is shown under
                // the "Server Problem" title.
                ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, "Server Problem", t.getMessage());
            }
        });
    }
}
