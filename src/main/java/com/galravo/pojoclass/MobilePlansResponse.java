package com.galravo.pojoclass;

/**
 * Reply to Recharge/GetMobileSpecialPlan, as read by ApiInterface.getMobileSpecialPlan.
 */
public class MobilePlansResponse {
}
