/*
 * Built by the caller through setters only, then serialized by Gson into a request body whose JSON
 * keys come from @SerializedName.
 */
package com.galravo.aeps.pojo.transferb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that adds a settlement bank account.
 */
public class AddbankRequest {
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("AccountHolderName")
    private String accountHolderName;
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("BankName")
    private String bankName;
    @Expose
    @SerializedName("IfscCode")
    private String ifscCode;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }
}
