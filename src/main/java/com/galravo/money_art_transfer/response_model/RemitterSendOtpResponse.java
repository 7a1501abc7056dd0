/*
 * Gson-filled reply to an OTP request; the status code and the message are read as text.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to RemitterSendOtp. RefNumber is sent back with the OTP in RemitterRegiVerification.
 */
public class RemitterSendOtpResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * The Java name differs from the key; Gson maps "RefNumber" here through the annotation, and
     * getRef_number returns it unchanged.
     */
    @SerializedName("RefNumber")
    @Expose
    private String ref_number;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getRef_number() {
        return ref_number;
    }
}
