/*
 * Reuses BankCompanyDetailsAdapter's layout and binding unchanged. The list type compiles only
 * because ParentBanksItem extends CompanyBanksItem.
 */
package com.galravo.adapters;

import android.content.Context;

import com.galravo.pojo.ParentBanksItem;

import java.util.List;

/**
 * Lists the bank accounts of the parent (upline) user, as the company's are listed.
 */
public class BankParentDetailsAdapter extends BankCompanyDetailsAdapter {

    public BankParentDetailsAdapter(Context context, List<ParentBanksItem> listBanks) {
        super(context, listBanks);
    }
}
