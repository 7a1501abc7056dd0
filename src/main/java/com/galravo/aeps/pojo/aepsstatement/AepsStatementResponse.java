/*
 * Statement reply that wraps a list of AepsStatementData rows with a message, a status code and a
 * total amount kept as a String. Gson fills it by key name, and nothing here validates or sums the
 * rows.
 */
package com.galravo.aeps.pojo.aepsstatement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AepsStatementResponse {

    @SerializedName("Data")
    private List<AepsStatementData> data;

    @SerializedName("Message")
    private String message;

    @SerializedName("TotalAmount")
    private String totalAmount;

    @SerializedName("StatusCode")
    private String statusCode;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<AepsStatementData> data) {
        this.data = data;
    }

    public List<AepsStatementData> getData() {
        return data;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * The list is joined through List.toString, which calls each row's toString and nests
     * "DataItem{...}" entries. A missing list prints as null.
     */
    @Override
    public String toString() {
        return
                "AepsStatementResponse{" +
                        "message = '" + message + '\'' +
                        ",data = '" + data + '\'' +
                        ",totalAmount = '" + totalAmount + '\'' +
                        ",statusCode = '" + statusCode + '\'' +
                        "}";
    }
}
