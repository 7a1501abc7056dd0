package com.galravo.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one bank account of the parent (upline) user, an element of "ParentBanks". Keys
 * as in CompanyBanksItem.
 */
public class ParentBanksItem {

    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("HolderName")
    @Expose
    private String holderName;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("IFSCCode")
    @Expose
    private String iFSCCode;
    @SerializedName("BranchName")
    @Expose
    private String branchName;

    public String getBankName() {
        return bankName;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public String getBranchName() {
        return branchName;
    }
}
