package com.galravo.pojo.mobile_roffer;

/**
 * Reply to Recharge/GetMobileSpecialPlan, as read by MobilePlanInterface.getmobile_SpecialPlans.
 */
public class MobileROfferResponse {
}
