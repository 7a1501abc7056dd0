/*
 * Gson model of the payment request report: a status envelope whose Data list reuses
 * ChildPaymentRequestResponse, the same row type that PayRequestHistoryResponse extends.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to UserService/GetPayRequestReport.
 */
public class PaymentRequestResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * The children's pending requests.
     */
    @SerializedName("Data")
    @Expose
    private List<ChildPaymentRequestResponse> data;

    /**
     * Returns the list Gson built, or null when Data is absent.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ChildPaymentRequestResponse> getData() {
        return data;
    }
}
