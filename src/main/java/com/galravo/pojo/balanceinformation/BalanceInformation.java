/*
 * Gson-filled reply wrapping a status, a message and one BalanceData.
 */
package com.galravo.pojo.balanceinformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the AEPS balance enquiry, cash withdrawal and internal transfer. StatusCode 1 means
 * success.
 */
public class BalanceInformation {

    /**
     * A primitive int, so a reply without "StatusCode" reads as 0, which never equals the success
     * value 1.
     */
    @SerializedName("StatusCode")
    @Expose
    private int statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "Data" key, for example on a failure.
     */
    @SerializedName("Data")
    @Expose
    private BalanceData data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public BalanceData getData() {
        return data;
    }

}
