/*
 * Gson-filled reply read by RemitterLookupActivity. Code "1" saves Balance and Name and opens the
 * beneficiary list, "2" opens registration, and any other code shows Message.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to RemitterValidate. StatusCode "1" is a registered remitter; Balance is the available
 * limit as a plain number in text, and Name the remitter's name.
 */
public class RemitterValidateResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Kept as text and saved to preferences unchanged under AvailableLimit; nothing here parses it
     * into a number.
     */
    @SerializedName("Balance")
    @Expose
    private String balance;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }

    public String getName() {
        return name;
    }
}
