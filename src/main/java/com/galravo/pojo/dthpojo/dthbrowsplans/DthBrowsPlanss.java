package com.galravo.pojo.dthpojo.dthbrowsplans;

/**
 * Reply to Recharge/GetDthPlan.
 */
public class DthBrowsPlanss {
}
