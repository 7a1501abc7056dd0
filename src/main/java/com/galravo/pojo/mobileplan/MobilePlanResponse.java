/*
 * Gson-filled list of plans for one number's operator and circle. The keys "2G" and "TOPUP" begin
 * with a digit or are all capitals, so the annotations map them to legal Java names.
 */
package com.galravo.pojo.mobileplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to Recharge/GetMobilePlan: an operator's plans in one circle, in the "2G" and "TOPUP"
 * categories. StatusCode "1" is success.
 */
public class MobilePlanResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Either list is null when its key is absent from the JSON.
     */
    @SerializedName("2G")
    @Expose
    private List<G> g;
    /**
     * TOPUP extends G without adding fields, so its entries carry the same rs, desc, validity and
     * last_update values.
     */
    @SerializedName("TOPUP")
    @Expose
    private List<TOPUP> tOPUP;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<G> getG() {
        return g;
    }

    public List<TOPUP> getTOPUP() {
        return tOPUP;
    }
}
