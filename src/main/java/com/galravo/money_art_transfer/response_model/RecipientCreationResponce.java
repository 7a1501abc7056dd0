/*
 * Gson-filled reply with a status code, a message and a single Data string; the status is text and
 * is compared as text.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to both RecipientCreation and RecipientValidate. For a validation, Data holds the account
 * holder's name as the bank reports it.
 */
public class RecipientCreationResponce {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Declared as a String, so Gson can only read a text Data value here; an object or array under
     * "Data" fails parsing.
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
