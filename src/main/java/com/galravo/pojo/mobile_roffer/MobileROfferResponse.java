package com.galravo.pojo.mobile_roffer;

/**
 * Reply to Recharge/GetMobileSpecialPlan, as read by MobilePlanInterface.getmobile_SpecialPlans. No field is read yet.
 */
public class MobileROfferResponse {
}
