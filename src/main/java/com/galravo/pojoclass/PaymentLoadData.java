/*
 * Gson model of one payment row shared by the load and transfer reports: the order id, amount,
 * payment and transaction types, the credited and debited users, and the date, all as text.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Amount is numeric text; callers parse it with Double.parseDouble.
 */
public class PaymentLoadData {

    @SerializedName("OrderId")
    @Expose
    private String orderId;

    /**
     * Null when the key is missing, and Double.parseDouble then throws NullPointerException;
     * non-numeric text throws NumberFormatException.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    @SerializedName("PaymentType")
    @Expose
    private String paymentType;

    @SerializedName("TransactionType")
    @Expose
    private String transactionType;

    @SerializedName("CreditUser")
    @Expose
    private String creditUser;

    @SerializedName("DebitUser")
    @Expose
    private String debitUser;

    /**
     * Raw server timestamp; ConvertDate.getDate formats it for display.
     */
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getCreditUser() {
        return creditUser;
    }

    public String getDebitUser() {
        return debitUser;
    }

    public String getTransactionDate() {
        return transactionDate;
    }
}
