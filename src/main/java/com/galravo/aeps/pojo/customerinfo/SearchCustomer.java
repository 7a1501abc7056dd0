/*
 * Read-only holder that Gson fills with the registration reply's code and message.
 */
package com.galravo.aeps.pojo.customerinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the AEPS customer registration. RESPCODE 200 means registered; RESPMSG is shown either
 * way.
 */
public class SearchCustomer {

    @SerializedName("RESPCODE")
    @Expose
    private int rESPCODE;
    /**
     * Null when the reply carries no RESPMSG.
     */
    @SerializedName("RESPMSG")
    @Expose
    private String rESPMSG;

    public int getRESPCODE() {
        return rESPCODE;
    }

    public String getRESPMSG() {
        return rESPMSG;
    }

}
