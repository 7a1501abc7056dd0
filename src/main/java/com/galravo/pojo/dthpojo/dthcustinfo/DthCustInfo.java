package com.galravo.pojo.dthpojo.dthcustinfo;

/**
 * Reply to Recharge/GetDthCustInfo, as read by getInfoDetails.
 */
public class DthCustInfo {
}
