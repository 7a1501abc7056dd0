/*
 * Gson-filled reply to the AEPS bank list request.
 */
package com.galravo.pojo.banklistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the AEPS bank name list. StatusCode 1 with Message "Success" means Data holds the banks.
 */
public class BankList {

    /**
     * A primitive int; a missing key reads as 0, which is not success.
     */
    @SerializedName("StatusCode")
    @Expose
    private int statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no "Data" key, so it needs a null check before use.
     */
    @SerializedName("Data")
    @Expose
    private List<BankListData> data = null;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<BankListData> getData() {
        return data;
    }

}
