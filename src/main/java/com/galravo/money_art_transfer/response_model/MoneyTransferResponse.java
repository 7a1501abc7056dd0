/*
 * Gson-filled reply to one transfer, holding a status and a message, both as text.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to one transfer. The status key is "Status", not "StatusCode" as in the other replies.
 */
public class MoneyTransferResponse {

    /**
     * Read it with getStatus; this class has no getStatusCode.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
