/*
 * Supplies the two transfer tabs to a ViewPager host, building a new fragment whenever a page is
 * requested.
 */
package com.galravo.aeps.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galravo.aeps.fragment.BankTransferFragment;
import com.galravo.aeps.fragment.InternalTransferFragment;

public class TransferAdapter extends FragmentStatePagerAdapter {

    /**
     * Reported as the page count. getItem builds pages only for positions 0 and 1, so the count
     * the caller passes is expected to be at most 2.
     */
    Integer numberOfTabs;

    public TransferAdapter(FragmentManager fm, int NoofTab) {
        super(fm);
        this.numberOfTabs = NoofTab;
    }

    /**
     * Position 0 is the bank transfer page and position 1 the internal transfer page.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return new BankTransferFragment();
            case 1:
                return new InternalTransferFragment();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return numberOfTabs;
    }
}
