package com.galravo.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.galravo.R;
import com.galravo.adapters.BankDetailsAdapter;

/** The dashboard's bank list: CompanyBankFragment and ParentBankFragment as tabs. */
public class BankDetailsActivity extends AppCompatActivity {

    private ViewPager mViewpager;
    private TabLayout mBankTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_transaction);

        mViewpager = findViewById(R.id.viewPager);
        mBankTabs = findViewById(R.id.tabs);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Bank Details");

        mBankTabs.addTab(mBankTabs.newTab().setText("Company Banks").setIcon(R.drawable.ic_bank));
        mBankTabs.addTab(mBankTabs.newTab().setText("Parent Banks").setIcon(R.drawable.ic_bank));
        mBankTabs.setTabMode(TabLayout.MODE_FIXED);
        BankDetailsAdapter adapter = new BankDetailsAdapter(getSupportFragmentManager(), mBankTabs.getTabCount());
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBankTabs));
        mBankTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
