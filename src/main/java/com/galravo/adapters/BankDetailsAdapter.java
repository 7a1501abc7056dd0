package com.galravo.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galravo.fragments.CompanyBankFragment;
import com.galravo.fragments.ParentBankFragment;

/** The bank details tabs: the company's accounts, then the parent's. */
public class BankDetailsAdapter extends FragmentStatePagerAdapter {

    Integer numberOfTabs;

    public BankDetailsAdapter(FragmentManager fm, int NoofTab) {
        super(fm);
        this.numberOfTabs = NoofTab;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CompanyBankFragment();
            case 1:
                return new ParentBankFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return numberOfTabs;
    }
}
