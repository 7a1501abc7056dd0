/*
 * Write-only request body filled through setters and turned into JSON by Gson under the listed
 * keys. For a deletion only the credentials and BankId are set, so Type and Amount stay null.
 */
package com.galravo.aeps.pojo.transferb.transfstatlment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the AEPS settlement to a saved bank (BankId, Type "Transfer_Bank" or "Transfer_Wallet",
 * Amount) and of the bank deletion (BankId only).
 */
public class TransferStatlmentReq {
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("BankId")
    private String bankId;
    @Expose
    @SerializedName("Type")
    private String type;
    /**
     * Amount is a String here, so it goes out as a JSON string (for example "500"), not as a
     * number.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
