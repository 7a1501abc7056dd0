/*
 * Gson model of the transaction history reply: a status text, the server's remarks and a list of
 * TransHistoryData rows.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to RGUSER/GetLastTransaction and RGUSER/GetTransactionByMobileNo. Status is the text
 * "Success" when Data holds the transactions; Remarks carries the server's explanation otherwise.
 */
public class RechargeHistory {

    /**
     * Compare with equals("Success"); Gson keeps the text exactly, so a difference in case fails
     * the match.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Null when the key is absent.
     */
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<TransHistoryData> data;

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<TransHistoryData> getData() {
        return data;
    }
}
