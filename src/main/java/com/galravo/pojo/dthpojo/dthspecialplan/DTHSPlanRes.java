package com.galravo.pojo.dthpojo.dthspecialplan;

/**
 * Reply to Recharge/GetDTHSpecialPlan.
 */
public class DTHSPlanRes {
}
