/*
 * Gson model of the hash generation reply: an integer response code and a nested Data holding the
 * PidOpt text.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of HashGeneration: RESPCODE 200 means DATA holds the PID options XML to send to the RD
 * service app.
 */
public class RDHASH {

    /**
     * An int, so a missing key reads as 0, never null, and Gson parses a numeric string into it.
     */
    @SerializedName("RESPCODE")
    @Expose
    private int rESPCODE;
    @SerializedName("DATA")
    @Expose
    private Data dATA;

    public int getRESPCODE() {
        return rESPCODE;
    }

    public Data getDATA() {
        return dATA;
    }

    public static class Data {

        @SerializedName("PidOpt")
        @Expose
        private String pidOpt;

        public String getPidOpt() {
            return pidOpt;
        }

    }

}
