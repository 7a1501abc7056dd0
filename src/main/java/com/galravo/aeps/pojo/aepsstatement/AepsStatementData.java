/*
 * One statement row, filled by Gson from the keys named in each SerializedName. Every value is a
 * String, including balances and the amount, unlike the Double fields of the report classes. Any
 * arithmetic or sorting needs the caller to parse them first, and blank or non-numeric text
 * reaches the caller unchanged. The fields carry no Expose, so a Gson instance that excludes
 * unexposed fields would leave all of them null.
 */
package com.galravo.aeps.pojo.aepsstatement;

import com.google.gson.annotations.SerializedName;

public class AepsStatementData {

    /**
     * Balances are strings, so comparing them sorts as text: "100" sorts before "20".
     */
    @SerializedName("ClosingBalance")
    private String closingBalance;

    @SerializedName("TransactionType")
    private String transactionType;

    @SerializedName("OpeningBalance")
    private String openingBalance;

    @SerializedName("Remarks")
    private String remarks;

    /**
     * The amount is kept as text. Parsing it is up to the reader and fails on blank or non-numeric
     * input.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("PaymentType")
    private String paymentType;

    @SerializedName("OrderId")
    private String orderId;

    /**
     * The transaction date is an unparsed string in whatever format the server sends.
     */
    @SerializedName("TransactionDate")
    private String transactionDate;

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * The label is "DataItem", not the class name, and it appears whenever AepsStatementResponse
     * prints its list. Null fields print as null inside the quotes.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "closingBalance = '" + closingBalance + '\'' +
                        ",transactionType = '" + transactionType + '\'' +
                        ",openingBalance = '" + openingBalance + '\'' +
                        ",remarks = '" + remarks + '\'' +
                        ",amount = '" + amount + '\'' +
                        ",paymentType = '" + paymentType + '\'' +
                        ",orderId = '" + orderId + '\'' +
                        ",transactionDate = '" + transactionDate + '\'' +
                        "}";
    }
}
