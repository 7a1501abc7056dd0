/*
 * Shows recharge history as a tabbed screen: after the base onCreate runs, the title, the two tab
 * labels and the two fragment classes are handed to showTabs.
 */
package com.galravo.activities;

import android.os.Bundle;

import com.galravo.fragments.RechargeBillsFragment;
import com.galravo.fragments.SearchNumberFragment;

/**
 * Recharge history: the recharges by date (RechargeBillsFragment) and by mobile number
 * (SearchNumberFragment), in two tabs.
 */
public class RechargeHistoryActivity extends FragmentTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("Recharge History", new String[]{"By Date", "By Mobile No"},
                RechargeBillsFragment.class, SearchNumberFragment.class);
    }
}
