/*
 * Holds one bank entry as Gson reads it from JSON, with each field bound to a capitalised key such
 * as BankName or IFSC through @SerializedName.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDatam {

    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("IFSC")
    @Expose
    private String iFSC;
    @SerializedName("BankCode")
    @Expose
    private String bankCode;
    @SerializedName("BankID")
    @Expose
    private String bankID;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIFSC() {
        return iFSC;
    }

    public void setIFSC(String iFSC) {
        this.iFSC = iFSC;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankID() {
        return bankID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }
}
