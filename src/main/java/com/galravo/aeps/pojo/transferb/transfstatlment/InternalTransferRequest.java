/*
 * Write-only request body: callers fill it through the setters, and Gson serializes the @Expose
 * fields under the listed keys; there are no getters.
 */
package com.galravo.aeps.pojo.transferb.transfstatlment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that moves an amount from the AEPS wallet to the main wallet.
 */
public class InternalTransferRequest {
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;
    /**
     * Held as a double, so it goes out as a JSON number (an amount of 150 is written as 150.0),
     * unlike TransferStatlmentReq, where Amount is text.
     */
    @Expose
    @SerializedName("Amount")
    private double amount;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
