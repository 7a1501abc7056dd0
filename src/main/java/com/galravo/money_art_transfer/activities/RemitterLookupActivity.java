package com.galravo.money_art_transfer.activities;

import android.support.v7.app.AppCompatActivity;

public class RemitterLookupActivity extends AppCompatActivity {
}
