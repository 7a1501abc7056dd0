/*
 * Gson model of one commission row naming a service and an operator, with the commission for that
 * pair, all as text.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionData {

    @SerializedName("ServiceName")
    @Expose
    private String serviceName;

    @SerializedName("OperatorName")
    @Expose
    private String operatorName;

    /**
     * Kept exactly as the server sends it; parse it before doing any arithmetic with it.
     */
    @SerializedName("Commission")
    @Expose
    private String commission;

    public String getServiceName() {
        return serviceName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getCommission() {
        return commission;
    }
}
