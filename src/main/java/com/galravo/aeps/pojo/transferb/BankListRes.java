/*
 * Read-only holder that Gson fills from the bank list reply. data stays null when the reply has no
 * Data object.
 */
package com.galravo.aeps.pojo.transferb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the saved bank list. StatusCode 1 means Data holds the banks under UserBank.
 */
public class BankListRes {

    /**
     * An int, so a missing StatusCode reads as 0.
     */
    @SerializedName("StatusCode")
    @Expose
    private int statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Data data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static so Gson can create it without an enclosing BankListRes instance.
     */
    public static class Data {

        /**
         * The null initializer is only a default, and Gson replaces it when UserBank is present.
         */
        @SerializedName("UserBank")
        @Expose
        private List<UserBank> userBank = null;

        public List<UserBank> getUserBank() {
            return userBank;
        }

    }

}
