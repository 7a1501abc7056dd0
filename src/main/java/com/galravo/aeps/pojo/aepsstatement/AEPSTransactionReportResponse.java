/*
 * Top-level reply of the transaction report endpoint. Gson fills each field from the JSON key
 * named in its SerializedName. A string status code and message sit beside numeric summary
 * figures, and the individual rows go in data. No field is checked or derived here; these are
 * plain accessors over whatever Gson sets.
 */
package com.galravo.aeps.pojo.aepsstatement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AEPSTransactionReportResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Summary figures are boxed Double values, so a key missing from the reply leaves null, not
     * zero. Unboxing that null into a double throws NullPointerException.
     */
    @SerializedName("Total")
    @Expose
    private Double total;
    @SerializedName("Success")
    @Expose
    private Double success;
    @SerializedName("Pending")
    @Expose
    private Double pending;
    @SerializedName("Failure")
    @Expose
    private Double failure;
    @SerializedName("Reversal")
    @Expose
    private Double reversal;
    /**
     * Without a Data key this stays null, so callers must check for null before iterating. An
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("Data")
    @Expose
    private List<AEPSTransactionReportResponseData> data = null;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getSuccess() {
        return success;
    }

    public void setSuccess(Double success) {
        this.success = success;
    }

    public Double getPending() {
        return pending;
    }

    public void setPending(Double pending) {
        this.pending = pending;
    }

    public Double getFailure() {
        return failure;
    }

    public void setFailure(Double failure) {
        this.failure = failure;
    }

    public Double getReversal() {
        return reversal;
    }

    public void setReversal(Double reversal) {
        this.reversal = reversal;
    }

    public List<AEPSTransactionReportResponseData> getData() {
        return data;
    }

    public void setData(List<AEPSTransactionReportResponseData> data) {
        this.data = data;
    }

}
