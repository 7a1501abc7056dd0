/*
 * Shows the result of a cash withdrawal from two Intent extras: a "Status" message and a
 * serialized BalanceData under "Data". Its balance, date, transaction id and amount fill labelled
 * text views. The close icon and the up button both simply finish the activity.
 */
package com.galravo.aeps.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.pojo.balanceinformation.BalanceData;

public class AepsWithdrawCashStatus extends AppCompatActivity {
    ImageView imgClose;
    TextView message, TransferAmount, CurrentBalanace, TransactionDate, TransactionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_withdraw_result);
        setTitle("Withdraw Status");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        imgClose = findViewById(R.id.imgclose);
        message = findViewById(R.id.message);
        TransferAmount = findViewById(R.id.AmountTransfer);
        CurrentBalanace = findViewById(R.id.CurrentBalance);
        TransactionDate = findViewById(R.id.TransactionDate);
        TransactionId = findViewById(R.id.TransactionId);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        message.setText(getIntent().getStringExtra("Status"));
        // The caller must pass a BalanceData under "Data", because every value below is read from
        // it.
        BalanceData data = (BalanceData) getIntent().getSerializableExtra("Data");

        CurrentBalanace.setText("Current Balance:" + data.getBalanceAmountActual());
        TransactionDate.setText("Date:" + data.getTxnDate());
        TransactionId.setText("Txn Id:" + data.getRetailerTxnId());
        TransferAmount.setText("Amount transfered:" + data.getTxnAmount());

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes directly instead of going through onBackPressed, so up behaves exactly like the
        // close icon.
        finish();
        return true;
    }
}
