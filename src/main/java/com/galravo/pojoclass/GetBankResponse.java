/*
 * Gson model of one deposit bank row: the id, name and account number of the account, all as text.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One element of the array that UserService/PaymentRequestBank returns: a bank account that a
 * payment request's money can be deposited into.
 */
public class GetBankResponse {

    /**
     * Kept as text even when the server sends a number, so compare ids with equals, not ==.
     */
    @SerializedName("BankId")
    @Expose
    private String bankId;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
