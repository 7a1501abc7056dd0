/*
 * Runs a debit in two steps. First, sendDebitOtp posts the user name and amount through
 * WalletDebitOTP, and a status "1" reply reveals layout_otp. Then debitBalance posts the same
 * fields plus the OTP and remarks through GetWallettowalletdr. The two steps share only the
 * on-screen fields, which each step reads again, so changing the user name or amount after the OTP
 * is sent changes what the debit carries. A successful debit clears every field and hides the OTP
 * section, which returns the screen to its first step.
 */
package com.galravo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.WalletDebitOTPResponse;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Moves main-wallet balance from one of the signed-in user's users back to it, confirmed by an OTP. */
public class DebitBalanceActivity extends AppCompatActivity {

    private EditText edit_user_name, edit_amount, edit_remarks, edit_otp;
    /**
     * Set to VISIBLE by a successful OTP request and set to GONE after a successful debit.
     */
    private LinearLayout layout_otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debit_balance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Debit Balance");

        edit_user_name = findViewById(R.id.edit_user_name);
        edit_amount = findViewById(R.id.edit_amount);
        edit_remarks = findViewById(R.id.edit_remarks);
        edit_otp = findViewById(R.id.edit_otp);
        layout_otp = findViewById(R.id.layout_otp);
        Button btn_send_otp = findViewById(R.id.btn_send_otp);
        Button btn_debit = findViewById(R.id.btn_debit);

        // The OTP step needs the user name and amount but not the remarks, which are read only in
        // the debit step.
        btn_send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConstantClass.isNetworkAvailable(DebitBalanceActivity.this)) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (edit_user_name.getText().toString().trim().isEmpty()) {
                    edit_user_name.setError("Enter User Name");
                    edit_user_name.requestFocus();
                } else if (edit_amount.getText().toString().trim().isEmpty()) {
                    edit_amount.setError("Enter Amount");
                    edit_amount.requestFocus();
                } else {
                    sendDebitOtp();
                }
            }
        });

        btn_debit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The debit button checks only the OTP field. The user name and amount are not
                // checked again and are sent as they stand, even if they were cleared after the
                // OTP was sent.
                if (!ConstantClass.isNetworkAvailable(DebitBalanceActivity.this)) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (edit_otp.getText().toString().trim().isEmpty()) {
                    edit_otp.setError("Enter OTP");
                    edit_otp.requestFocus();
                } else {
                    debitBalance();
                }
            }
        });
    }

    private void sendDebitOtp() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<WalletDebitOTPResponse> call = apiservice.WalletDebitOTP(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), edit_user_name.getText().toString().trim(),
                edit_amount.getText().toString().trim());
        call.enqueue(new Callback<WalletDebitOTPResponse>() {
            @Override
            public void onResponse(Call<WalletDebitOTPResponse> call, Response<WalletDebitOTPResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                WalletDebitOTPResponse otpResponse = response.body();
                // Any status other than "1" leaves the OTP section as it was. A second successful
                // request simply keeps it visible. The server's message is shown in every case.
                if (otpResponse != null && otpResponse.getStatusCode().equals("1")) {
                    layout_otp.setVisibility(View.VISIBLE);
                }
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "Response",
                        otpResponse != null ? otpResponse.getMessage() : getString(R.string.server_problem));
            }

            @Override
            public void onFailure(Call<WalletDebitOTPResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    private void debitBalance() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // Both steps use WalletDebitOTPResponse as the reply type. Here the arguments after the
        // credentials are user name, amount, OTP, then remarks.
        Call<WalletDebitOTPResponse> call = apiservice.GetWallettowalletdr(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), edit_user_name.getText().toString().trim(),
                edit_amount.getText().toString().trim(), edit_otp.getText().toString().trim(),
                edit_remarks.getText().toString().trim());
        call.enqueue(new Callback<WalletDebitOTPResponse>() {
            @Override
            public void onResponse(Call<WalletDebitOTPResponse> call, Response<WalletDebitOTPResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                WalletDebitOTPResponse debitResponse = response.body();
                // The form is reset only on status "1". A rejected OTP leaves every field and the
                // OTP section in place, so the user can retype the OTP and press debit again.
                if (debitResponse != null && debitResponse.getStatusCode().equals("1")) {
                    edit_user_name.setText("");
                    edit_amount.setText("");
                    edit_remarks.setText("");
                    edit_otp.setText("");
                    layout_otp.setVisibility(View.GONE);
                }
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "Response",
                        debitResponse != null ? debitResponse.getMessage() : getString(R.string.server_problem));
            }

            // A transport failure leaves the form and the OTP section untouched. The exception's
            // message, which may be null, is shown with the server_problem title.
            @Override
            public void onFailure(Call<WalletDebitOTPResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
