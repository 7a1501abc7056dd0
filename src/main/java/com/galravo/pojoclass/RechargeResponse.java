/*
 * Gson model of a status reply whose Data is one string; a reply with an object or array under
 * Data fails to parse with a JsonSyntaxException.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic status reply: StatusCode "1" means success, Message is shown to the user and Data
 * carries the single value some calls return (e.g. the AEPS wallet balance).
 */
public class RechargeResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * A numeric Data value arrives as its text, so parse it before doing arithmetic.
     */
    @SerializedName("Data")
    @Expose
    private String data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

}
