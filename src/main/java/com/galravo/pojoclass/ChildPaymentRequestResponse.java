/*
 * Gson-filled record of one child user's payment request. Every field is text, including the
 * amount and the date, exactly as the server sent them. A missing key leaves its field null.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment request raised by a child user. Status is "Pending" until the parent acts on it.
 */
public class ChildPaymentRequestResponse {

    /**
     * The request's transaction id, used as the key for telling requests apart.
     */
    @SerializedName("Trxnid")
    @Expose
    private String trxnid;

    @SerializedName("UserName")
    @Expose
    private String userName;

    /**
     * The amount as text, for example "1000"; parse it before doing any arithmetic.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    @SerializedName("PaymentMode")
    @Expose
    private String paymentMode;

    @SerializedName("BankName")
    @Expose
    private String bankName;

    @SerializedName("RefNo")
    @Expose
    private String refNo;

    @SerializedName("PaymentDate")
    @Expose
    private String paymentDate;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    /**
     * Compare it as text, for example "Pending".equals(getStatus()).
     */
    @SerializedName("Status")
    @Expose
    private String status;

    public String getTrxnid() {
        return trxnid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }
}
