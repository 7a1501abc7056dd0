/*
 * Read-only holder that Gson fills with the customer search reply's code and record.
 */
package com.galravo.aeps.pojo.custcheck;

import com.galravo.pojo.CustomerData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the AEPS customer search. RESPCODE 200 or 700 means the customer exists and DATA holds
 * the record.
 */
public class CustomerSearch {

    /**
     * An int, so a reply without RESPCODE reads as 0 rather than null.
     */
    @SerializedName("RESPCODE")
    @Expose
    private int rESPCODE;
    @SerializedName("DATA")
    @Expose
    private CustomerData dATA;

    public int getRESPCODE() {
        return rESPCODE;
    }

    public CustomerData getDATA() {
        return dATA;
    }

}
