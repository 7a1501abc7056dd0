/*
 * A form that takes a user name, an amount and optional remarks, and sends them with the stored
 * credentials through GetWalletofUser. The click handler checks connectivity, then the user name,
 * then the amount, before calling creditBalance; remarks may be left empty. The reply's message is
 * shown in a dialog either way. Fields are cleared only on status "1", so a failed attempt can be
 * corrected and sent again.
 */
package com.galravo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.WalletUserResponse;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Moves main-wallet balance from the signed-in user to one of its users. */
public class CreditBalanceActivity extends AppCompatActivity {

    private EditText edit_user_name, edit_amount, edit_remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_balance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Credit Balance");

        edit_user_name = findViewById(R.id.edit_user_name);
        edit_amount = findViewById(R.id.edit_amount);
        edit_remarks = findViewById(R.id.edit_remarks);
        Button btn_credit = findViewById(R.id.btn_credit);

        btn_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so each tap reports at
                // most one problem.
                if (!ConstantClass.isNetworkAvailable(CreditBalanceActivity.this)) {
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (edit_user_name.getText().toString().trim().isEmpty()) {
                    edit_user_name.setError("Enter User Name");
                    edit_user_name.requestFocus();
                } else if (edit_amount.getText().toString().trim().isEmpty()) {
                    edit_amount.setError("Enter Amount");
                    edit_amount.requestFocus();
                } else {
                    creditBalance();
                }
            }
        });
    }

    /**
     * Both callbacks dismiss the progress dialog before reporting. After the credentials, the
     * arguments go in this order: user name, amount, remarks, all trimmed strings.
     */
    private void creditBalance() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<WalletUserResponse> call = apiservice.GetWalletofUser(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), edit_user_name.getText().toString().trim(),
                edit_amount.getText().toString().trim(), edit_remarks.getText().toString().trim());
        call.enqueue(new Callback<WalletUserResponse>() {
            @Override
            public void onResponse(Call<WalletUserResponse> call, Response<WalletUserResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body, from a non-2xx reply or no body at all, leads to the server_problem
                // string instead of a server message.
                WalletUserResponse walletUserResponse = response.body();
                if (walletUserResponse != null && walletUserResponse.getStatusCode().equals("1")) {
                    edit_user_name.setText("");
                    edit_amount.setText("");
                    edit_remarks.setText("");
                }
                ConstantClass.displayMessageDialog(CreditBalanceActivity.this, "Response",
                        walletUserResponse != null ? walletUserResponse.getMessage() : getString(R.string.server_problem));
            }

            // Network or parsing failures land here. The exception's message becomes the dialog
            // text and may be null.
            @Override
            public void onFailure(Call<WalletUserResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(CreditBalanceActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
