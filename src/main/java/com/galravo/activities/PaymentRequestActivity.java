/*
 * Submits a record of money deposited into one of the deposit banks: bank, amount, mode,
 * reference, date and remarks. onCreate fills the mode spinner from a fixed array and pre-fills
 * today's date. When online, it also loads the deposit banks into bankList and the bank spinner.
 * The submit handler validates the form in order and passes the selected bank to
 * sendPaymentRequest. bankList and the bank spinner must stay in the same order, because the
 * spinner's selected position is used directly as a list index.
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
import com.galravo.pojoclass.GetBankResponse;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.RechargeResponse;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks the parent for the money the user has deposited into one of the deposit banks. */
public class PaymentRequestActivity extends AppCompatActivity {

    /**
     * The order of this array matters, because the mode that gets sent is looked up by the mode
     * spinner's position in it.
     */
    private static final String[] PAYMENT_MODES = {"IMPS", "NEFT", "RTGS", "UPI", "Cash Deposit"};

    private Spinner spinner_bank, spinner_payment_mode;
    private EditText edit_amount, edit_ref_no, edit_payment_date, edit_remarks;
    /**
     * Starts empty so the submit check works before banks arrive. Only a non-empty server reply
     * replaces it.
     */
    private List<GetBankResponse> bankList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Payment Request");

        spinner_bank = findViewById(R.id.spinner_bank);
        spinner_payment_mode = findViewById(R.id.spinner_payment_mode);
        edit_amount = findViewById(R.id.edit_amount);
        edit_ref_no = findViewById(R.id.edit_ref_no);
        edit_payment_date = findViewById(R.id.edit_payment_date);
        edit_remarks = findViewById(R.id.edit_remarks);
        Button btn_submit = findViewById(R.id.btn_submit);

        spinner_payment_mode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, PAYMENT_MODES));
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so month index 2
        // and day 9 give "3/9/" followed by the year.
        edit_payment_date.setText((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.YEAR));

        // Offline, the bank list is never loaded, so submit keeps failing the empty-bank check
        // until the screen is reopened.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getBankList();
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure: connectivity, then a loaded bank list, then
                // non-blank amount, reference and date. Remarks are optional, and the amount's
                // format is not checked here.
                if (!ConstantClass.isNetworkAvailable(PaymentRequestActivity.this)) {
                    ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (bankList.isEmpty()) {
                    ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "Deposit Bank", "Select Deposit Bank");
                } else if (edit_amount.getText().toString().trim().isEmpty()) {
                    edit_amount.setError("Enter Amount");
                    edit_amount.requestFocus();
                } else if (edit_ref_no.getText().toString().trim().isEmpty()) {
                    edit_ref_no.setError("Enter Reference Number");
                    edit_ref_no.requestFocus();
                } else if (edit_payment_date.getText().toString().trim().isEmpty()) {
                    edit_payment_date.setError("Enter Payment Date");
                    edit_payment_date.requestFocus();
                } else {
                    // The spinner position indexes bankList directly, which relies on the spinner
                    // having been filled from this list in the same order.
                    sendPaymentRequest(bankList.get(spinner_bank.getSelectedItemPosition()));
                }
            }
        });
    }

    /**
     * Fetches the deposit banks through getbankList, sending a username and password map body.
     */
    private void getBankList() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<List<GetBankResponse>> call = apiservice.getbankList(body);
        call.enqueue(new Callback<List<GetBankResponse>>() {
            @Override
            public void onResponse(Call<List<GetBankResponse>> call, Response<List<GetBankResponse>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only a non-empty reply replaces bankList. Otherwise the existing list stays
                // (empty at first) and a dialog says no bank is available.
                if (response.body() != null && !response.body().isEmpty()) {
                    bankList = response.body();
                    List<String> names = new ArrayList<>();
                    for (GetBankResponse bank : bankList) {
                        // Each spinner entry reads "bank name - account number", so two accounts
                        // at the same bank can be told apart.
                        names.add(bank.getBankName() + " - " + bank.getAccountNo());
                    }
                    spinner_bank.setAdapter(new ArrayAdapter<>(PaymentRequestActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, names));
                } else {
                    ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "Deposit Bank", "No deposit bank available");
                }
            }

            @Override
            public void onFailure(Call<List<GetBankResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(PaymentRequestActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Sends one request for the given bank with the current form values, all trimmed. The mode
     * string is taken from PAYMENT_MODES by the mode spinner's position.
     */
    private void sendPaymentRequest(GetBankResponse bank) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // No cheque mode is offered, so the cheque number and date go empty.
        Call<RechargeResponse> call = apiservice.getPaymentRequest(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), bank.getBankId(), edit_amount.getText().toString().trim(),
                PAYMENT_MODES[spinner_payment_mode.getSelectedItemPosition()], edit_ref_no.getText().toString().trim(),
                edit_payment_date.getText().toString().trim(), "", "", edit_remarks.getText().toString().trim());
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RechargeResponse requestResponse = response.body();
                // On success, amount, reference and remarks are cleared while bank, mode and date
                // stay set. Any other status leaves the form as typed so it can be sent again.
                if (requestResponse != null && requestResponse.getStatusCode().equals("1")) {
                    edit_amount.setText("");
                    edit_ref_no.setText("");
                    edit_remarks.setText("");
                }
                // The server's message is shown whatever the status. A missing body shows the
                // generic server-problem text instead of the HTTP reason.
                ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "Response",
                        requestResponse != null ? requestResponse.getMessage() : getString(R.string.server_problem));
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(PaymentRequestActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
