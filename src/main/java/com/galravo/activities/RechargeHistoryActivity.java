package com.galravo.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.galravo.R;
import com.galravo.fragments.RechargeBillsFragment;
import com.galravo.fragments.SearchNumberFragment;

/**
 * Recharge history: the recharges by date (RechargeBillsFragment) and by mobile number
 * (SearchNumberFragment), in two tabs like AepsSttelmentTransferActivity.
 */
public class RechargeHistoryActivity extends AppCompatActivity {

    private ViewPager mViewpager;
    private TabLayout mHistoryTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);

        mViewpager = findViewById(R.id.viewPager);
        mHistoryTabs = findViewById(R.id.tabs);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Recharge History");

        mHistoryTabs.addTab(mHistoryTabs.newTab().setText("By Date"));
        mHistoryTabs.addTab(mHistoryTabs.newTab().setText("By Mobile No"));
        mHistoryTabs.setTabMode(TabLayout.MODE_FIXED);
        mViewpager.setAdapter(new HistoryAdapter(getSupportFragmentManager(), mHistoryTabs.getTabCount()));
        mViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mHistoryTabs));
        mHistoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    /** The two history pages (TransferAdapter's pages are fixed to the AEPS settlement). */
    private static class HistoryAdapter extends FragmentStatePagerAdapter {

        private final int numberOfTabs;

        HistoryAdapter(FragmentManager fm, int numberOfTabs) {
            super(fm);
            this.numberOfTabs = numberOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new RechargeBillsFragment() : new SearchNumberFragment();
        }

        @Override
        public int getCount() {
            return numberOfTabs;
        }
    }
}
