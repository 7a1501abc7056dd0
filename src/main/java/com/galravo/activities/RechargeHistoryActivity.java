package com.galravo.activities;

import android.support.v7.app.AppCompatActivity;

public class RechargeHistoryActivity extends AppCompatActivity {
}
