/*
 * Read-only Gson model of one saved bank account: Gson fills the private fields from the JSON keys
 * named in @SerializedName, and the class offers only getters, so nothing in the app changes an
 * instance after parsing.
 */
package com.galravo.aeps.pojo.transferb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A settlement bank account saved by the user. ID is the record id sent back as BankId. toString
 * gives the bank name, which is what the bank spinner shows.
 */
public class UserBank {

    /**
     * The record id read from "ID"; getID returns it unchanged as text, so it can be sent back as
     * BankId without any number conversion.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("AddDate")
    @Expose
    private String addDate;
    @SerializedName("AccountHolderName")
    @Expose
    private String accountHolderName;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;

    public String getID() {
        return iD;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    @Override
    public String toString() {
        // Gson leaves bankName null when the reply has no "BankName" key, so this can return null.
        return bankName;
    }

}
