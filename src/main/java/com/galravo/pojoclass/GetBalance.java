/*
 * Gson model of a balance reply whose nested BalanceData carries the main balance as text.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status is "Success" when Data holds the balance.
 */
public class GetBalance {

    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * Null when the reply has no Data object, so check it before calling getMainBalance.
     */
    @SerializedName("Data")
    @Expose
    private BalanceData data;

    public String getStatus() {
        return status;
    }

    public BalanceData getData() {
        return data;
    }

    /**
     * Static nested so Gson can build it on its own.
     */
    public static class BalanceData {

        @SerializedName("MainBalance")
        @Expose
        private String mainBalance;

        public String getMainBalance() {
            return mainBalance;
        }
    }
}
