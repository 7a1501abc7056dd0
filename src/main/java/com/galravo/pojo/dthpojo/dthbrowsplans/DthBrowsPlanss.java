package com.galravo.pojo.dthpojo.dthbrowsplans;

/**
 * Reply to Recharge/GetDthPlan. No field is read yet.
 */
public class DthBrowsPlanss {
}
