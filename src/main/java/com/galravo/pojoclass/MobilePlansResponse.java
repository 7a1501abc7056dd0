package com.galravo.pojoclass;

/**
 * Reply to Recharge/GetMobileSpecialPlan, as read by ApiInterface.getMobileSpecialPlan. No field is read yet.
 */
public class MobilePlansResponse {
}
