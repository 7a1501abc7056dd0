package com.galravo.pojo.mobile_roffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to Recharge/GetMobileSpecialPlan, as read by MobilePlanInterface.getmobile_SpecialPlans.
 */
public class MobileROfferResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
