/*
 * A tabbed screen titled Bank Details, built by FragmentTabsActivity.showTabs. Labels and fragment
 * classes are paired by position: Company Banks holds CompanyBankFragment and Parent Banks holds
 * ParentBankFragment.
 */
package com.galravo.activities;

import android.os.Bundle;

import com.galravo.fragments.CompanyBankFragment;
import com.galravo.fragments.ParentBankFragment;

/** The dashboard's bank list: CompanyBankFragment and ParentBankFragment as tabs. */
public class BankDetailsActivity extends FragmentTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("Bank Details", new String[]{"Company Banks", "Parent Banks"},
                CompanyBankFragment.class, ParentBankFragment.class);
    }
}
