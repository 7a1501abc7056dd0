/*
 * Gson-filled reply with only a status and a message, both kept as text.
 */
package com.galravo.aeps_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the AEPS v2 and transaction-status calls. StatusCode "1" means success.
 */
public class AEPSWithResponse {

    /**
     * Compare it as a string, for example "1".equals(getStatusCode()); a numeric check does not
     * apply.
     */
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

}
