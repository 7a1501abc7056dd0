/*
 * Adds only a toString that returns getBankName(), so any adapter that calls toString shows the
 * bank's name.
 */
package com.galravo.pojo.banklistresponse;

import com.galravo.aeps.pojo.aepsbank.AEPSBankList;

/**
 * One bank of the AEPS bank list: the BankName and IIN of AEPSBankList. toString gives the bank
 * name, which is what the bank spinner shows.
 */
public class BankListData extends AEPSBankList {

    @Override
    public String toString() {
        return getBankName();
    }

}
