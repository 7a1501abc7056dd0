/*
 * Gson-filled result of an AEPS transaction. All four fields are Strings, and String is itself
 * Serializable, so the whole object can go into an Intent with no custom serialization code.
 * Amounts and the date stay exactly as the server formatted them.
 */
package com.galravo.pojo.balanceinformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of an AEPS transaction. Serializable because it is passed to the withdrawal status screen
 * as an Intent extra.
 */
public class BalanceData implements Serializable {

    /**
     * The account balance after the transaction, as text. Gson leaves it null when the key is
     * absent.
     */
    @SerializedName("BalanceAmountActual")
    @Expose
    private String balanceAmountActual;
    @SerializedName("TxnDate")
    @Expose
    private String txnDate;
    @SerializedName("RetailerTxnId")
    @Expose
    private String retailerTxnId;
    @SerializedName("TxnAmount")
    @Expose
    private String txnAmount;

    public String getBalanceAmountActual() {
        return balanceAmountActual;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getRetailerTxnId() {
        return retailerTxnId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

}
