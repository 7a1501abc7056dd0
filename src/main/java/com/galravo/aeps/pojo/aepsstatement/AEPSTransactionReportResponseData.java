/*
 * One row of the transaction report, built by Gson inside the Data list of
 * AEPSTransactionReportResponse. Text fields such as identifiers, dates, status and reason are
 * kept as Strings exactly as the server sends them. Money amounts and balances are boxed Doubles.
 * The class only stores values: it does not enforce that charges, margin, GST and TDS add up to
 * TotalAmount, or that the balances match the amount.
 */
package com.galravo.aeps.pojo.aepsstatement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AEPSTransactionReportResponseData {

    @SerializedName("Provider")
    @Expose
    private String provider;
    @SerializedName("ServiceType")
    @Expose
    private String serviceType;
    @SerializedName("RefId")
    @Expose
    private String refId;
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    /**
     * Date and time come as two separate unparsed strings. Sorting or comparing rows needs the
     * caller to parse and join them.
     */
    @SerializedName("TxnDate")
    @Expose
    private String txnDate;
    @SerializedName("TxnTime")
    @Expose
    private String txnTime;
    /**
     * The update stamp is split and unparsed in the same way as TxnDate and TxnTime.
     */
    @SerializedName("UpdateOn")
    @Expose
    private String updateOn;
    @SerializedName("UpdateOnTime")
    @Expose
    private String updateOnTime;
    @SerializedName("CustomerNumber")
    @Expose
    private String customerNumber;
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;
    /**
     * The account number is a String, so leading zeros and long digit runs survive without numeric
     * overflow.
     */
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("PayMode")
    @Expose
    private String payMode;
    /**
     * Amount fields are boxed Double. A missing key reads as null, and unboxing it throws
     * NullPointerException. Arithmetic on binary doubles can show rounding, for example 0.1 + 0.2
     * gives 0.30000000000000004, so format values before display.
     */
    @SerializedName("TxnAmount")
    @Expose
    private Double txnAmount;
    @SerializedName("Charges")
    @Expose
    private Double charges;
    @SerializedName("Margin")
    @Expose
    private Double margin;
    /**
     * SerializedName ties the wire key to the field. Renaming gST, tDS or uTRNo does not change
     * the JSON, but editing the annotation does. The accessors are getGST, getTDS and getUTRNo.
     */
    @SerializedName("GST")
    @Expose
    private Double gST;
    @SerializedName("TDS")
    @Expose
    private Double tDS;
    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;
    /**
     * Status and reason are free strings with no enum. Any value the server sends is kept, and
     * comparisons must match its exact spelling and case.
     */
    @SerializedName("TxnStatus")
    @Expose
    private String txnStatus;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("UTRNo")
    @Expose
    private String uTRNo;
    /**
     * The service and operator identifiers are Strings, so no numeric parsing happens on read.
     */
    @SerializedName("ServiceId")
    @Expose
    private String serviceId;
    @SerializedName("OperatorId")
    @Expose
    private String operatorId;
    /**
     * Opening and closing balances are Double, like the amounts, and are null when absent from the
     * reply.
     */
    @SerializedName("OpeningBalance")
    @Expose
    private Double openingBalance;
    @SerializedName("ClosingBalance")
    @Expose
    private Double closingBalance;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public String getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(String updateOn) {
        this.updateOn = updateOn;
    }

    public String getUpdateOnTime() {
        return updateOnTime;
    }

    public void setUpdateOnTime(String updateOnTime) {
        this.updateOnTime = updateOnTime;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public Double getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(Double txnAmount) {
        this.txnAmount = txnAmount;
    }

    public Double getCharges() {
        return charges;
    }

    public void setCharges(Double charges) {
        this.charges = charges;
    }

    public Double getMargin() {
        return margin;
    }

    public void setMargin(Double margin) {
        this.margin = margin;
    }

    public Double getGST() {
        return gST;
    }

    public void setGST(Double gST) {
        this.gST = gST;
    }

    public Double getTDS() {
        return tDS;
    }

    public void setTDS(Double tDS) {
        this.tDS = tDS;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUTRNo() {
        return uTRNo;
    }

    public void setUTRNo(String uTRNo) {
        this.uTRNo = uTRNo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(Double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(Double closingBalance) {
        this.closingBalance = closingBalance;
    }

}
