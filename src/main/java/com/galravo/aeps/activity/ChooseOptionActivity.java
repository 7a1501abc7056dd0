/*
 * A menu screen that opens one of three screens: a new transaction opens AEPSActivity, history
 * opens AepsHistoryActivity, and the statement button opens AepsStetementActivity. bind() must run
 * before the listeners are attached, because they are set on the views it looks up. Each target is
 * started without waiting for a result, and this screen stays on the back stack beneath it.
 */
package com.galravo.aeps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galravo.R;

public class ChooseOptionActivity extends AppCompatActivity {
    private ScrollView mScrollTransfer;
    private RelativeLayout mRealtive_checkHistory;
    private ImageView mAa;
    private RelativeLayout mRealtive_newTransaction;
    private ImageView mAaa;
    private Button btn_statement_aeps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_option);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Choose Operation");
        // Every view field stays null until this lookup, so listener setup has to follow it.
        bind();
        mRealtive_newTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChooseOptionActivity.this, AEPSActivity.class));
            }
        });
        mRealtive_checkHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseOptionActivity.this.startActivity(new Intent(ChooseOptionActivity.this, AepsHistoryActivity.class));
            }
        });
        btn_statement_aeps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChooseOptionActivity.this, AepsStetementActivity.class));
            }
        });
    }

    /**
     * The ids must exist in activity_choose_option. findViewById returns null for any id missing
     * from that layout.
     */
    private void bind() {
        mScrollTransfer = findViewById(R.id.ScrollTransfer);
        mRealtive_checkHistory = findViewById(R.id.Realtive_checkHistory);
        mAa = findViewById(R.id.aa);
        mRealtive_newTransaction = findViewById(R.id.Realtive_newTransaction);
        mAaa = findViewById(R.id.aaa);
        btn_statement_aeps = findViewById(R.id.btn_statement_aeps);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes through onBackPressed, so the up button behaves like the system back key.
        onBackPressed();
        return true;
    }
}
