/*
 * Shows the outcome of a money transfer as a receipt. onCreate reads the payee name, bank,
 * account, IFSC, amount, status code and message from the launching intent's extras and writes
 * them into the receipt layout. It then styles the screen by status: "1" gets green text and the
 * success images, "2" gets orange text and the pending images, and any other code gets red text
 * and the failed images. The done button and the action-bar up arrow both leave through
 * onBackPressed.
 */
package com.galravo.money_art_transfer.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravo.R;

public class PaymentReceiptActivity extends AppCompatActivity {
    private LinearLayout mCard_success;
    private ImageView mImageSuccess;
    private ImageView mImageFailed;
    private ImageView mImagePending;
    private TextView mTxtStatus;
    private TextView mTxtDesc;
    private ImageView mImg;
    private TextView mTextName;
    private TextView mTextAccount;
    private TextView mTextBank;
    private TextView mTextIfsc;
    private TextView mTextAmount;

    /**
     * These defaults are replaced in onCreate by the intent extras. Bundle.getString returns null
     * for a missing key, so the fields can end up null.
     */
    private String NAME = "";
    private String ACCOUNT = "";
    private String BANK = "";
    private String IFSC = "";
    private String AMOUNT = "";
    private String TYPE = "";
    private String STATUS = "";
    private String MESSAGE = "";
    private Button mBtn_done_receipt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_transfer_receipt_success);

        setTitle("Transaction Reciept");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run after setContentView and before any setText below, because the view fields stay
        // null until bindView looks them up.
        bindView();

        NAME = getIntent().getExtras().getString("NAME");
        BANK = getIntent().getExtras().getString("BANK");
        ACCOUNT = getIntent().getExtras().getString("ACCOUNT");
        IFSC = getIntent().getExtras().getString("IFSC");
        AMOUNT = getIntent().getExtras().getString("AMOUNT");
        TYPE = getIntent().getExtras().getString("TYPE");
        STATUS = getIntent().getExtras().getString("STATUS");
        MESSAGE = getIntent().getExtras().getString("MESSAGE");

        // The currency symbol comes from a string resource. For example, AMOUNT "500" is shown as
        // "Amount: ", the symbol, a space, then "500".
        mTextAmount.setText("Amount: "+getResources().getString(R.string.Rs)+" "+AMOUNT);
        mTextAccount.setText("A/c: "+ACCOUNT);
        mTextIfsc.setText("Ifsc: "+IFSC);
        mTextBank.setText("Bank: "+BANK);
        mTextName.setText(""+NAME);

        // The status is trimmed first, so " 1" also counts as success. Every branch sets the same
        // text, colours and three image visibilities, so the screen always ends in one consistent
        // state.
        if (STATUS.trim().equals("1")) {
            mTxtDesc.setText("" + MESSAGE);
            mImg.setImageResource(R.drawable.success);
            mTxtDesc.setTextColor(getResources().getColor(R.color.green));
            mTextAmount.setTextColor(getResources().getColor(R.color.green));
            mImageSuccess.setVisibility(View.VISIBLE);
            mImageFailed.setVisibility(View.GONE);
            mImagePending.setVisibility(View.GONE);
        } else if (STATUS.trim().equals("2")) {
            mTxtDesc.setText("" + MESSAGE);
            mImg.setImageResource(R.drawable.image_pending);
            mTxtDesc.setTextColor(getResources().getColor(R.color.orange));
            mTextAmount.setTextColor(getResources().getColor(R.color.orange));
            mImageSuccess.setVisibility(View.GONE);
            mImageFailed.setVisibility(View.GONE);
            mImagePending.setVisibility(View.VISIBLE);
        } else {
            mTxtDesc.setText("" + MESSAGE);
            mImg.setImageResource(R.drawable.failed);
            mTxtDesc.setTextColor(getResources().getColor(R.color.red));
            mTextAmount.setTextColor(getResources().getColor(R.color.red));
            mImagePending.setVisibility(View.GONE);
            mImageFailed.setVisibility(View.VISIBLE);
            mImageSuccess.setVisibility(View.GONE);
        }

        // Done leaves the receipt the same way as the back key.
        mBtn_done_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    private void bindView() {
        mCard_success = findViewById(R.id.card_success);
        mImageSuccess = findViewById(R.id.imageSuccess);
        mImageFailed = findViewById(R.id.imageFailed);
        mImagePending = findViewById(R.id.imagePending);
        mTxtStatus = findViewById(R.id.txtStatus);
        mTxtDesc = findViewById(R.id.txtDesc);
        mImg = findViewById(R.id.img);
        mTextName = findViewById(R.id.textName);
        mTextAccount = findViewById(R.id.textAccount);
        mTextBank = findViewById(R.id.textBank);
        mTextIfsc = findViewById(R.id.textIfsc);
        mTextAmount = findViewById(R.id.textAmount);
        mBtn_done_receipt = findViewById(R.id.btn_done_receipt);
    }

    /**
     * Sends the up arrow through the back path. Returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
