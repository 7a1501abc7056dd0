/*
 * Gson-filled reply that holds the "Data" array as BankDatam objects.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Bank name list reply. Null when the reply has no Data key.
 */
public class AllBankResponse {

    /**
     * The explicit null makes the missing-key case plain; BankListAdapter counts a null list as
     * zero rows.
     */
    @SerializedName("Data")
    @Expose
    private List<BankDatam> data = null;

    public List<BankDatam> getData() {
        return data;
    }
}
