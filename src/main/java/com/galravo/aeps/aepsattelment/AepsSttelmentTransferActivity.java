/*
 * Shows a two-tab settlement screen, "To Bank" and "To Main Wallet", whose pages come from a
 * TransferAdapter given the tab count. The ViewPager and the TabLayout are kept in step in both
 * directions, and the action bar's up arrow acts like the back button.
 */
package com.galravo.aeps.aepsattelment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.galravo.R;
import com.galravo.aeps.adapter.TransferAdapter;

public class AepsSttelmentTransferActivity extends AppCompatActivity {

    private ViewPager mViewpager;
    private TabLayout mHistoryTabs;

    /**
     * Order matters: index 0 is used for the bank tab and index 1 for the wallet tab, matching the
     * order the tabs are added in onCreate.
     */
    private int[] tabIcons = {
            R.drawable.ic_bank,
            R.drawable.ic_wallet
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_transaction);
        bindview();

        mViewpager = findViewById(R.id.viewPager);
        mHistoryTabs = findViewById(R.id.tabs);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("AEPS Settlement");

        mHistoryTabs.addTab(mHistoryTabs.newTab().setText("To Bank").setIcon(tabIcons[0]));
        mHistoryTabs.addTab(mHistoryTabs.newTab().setText("To Main Wallet").setIcon(tabIcons[1]));
        mHistoryTabs.setTabMode(TabLayout.MODE_FIXED);
        // Both tabs are added before the adapter is built, so getTabCount() already returns 2 when
        // it is passed in.
        TransferAdapter adapter = new TransferAdapter(getSupportFragmentManager(), mHistoryTabs.getTabCount());
        mViewpager.setAdapter(adapter);
        // Swiping moves the tab indicator through this listener, while tapping a tab moves the
        // pager through the listener below; each direction needs its own listener.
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

    /**
     * Delegates to the normal back handling and returns true to mark the up navigation as handled.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void bindview() {

    }
}
