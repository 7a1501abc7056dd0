package com.galravo.pojo.dthpojo.dthspecialplan;

/**
 * Reply to Recharge/GetDTHSpecialPlan. No field is read yet.
 */
public class DTHSPlanRes {
}
