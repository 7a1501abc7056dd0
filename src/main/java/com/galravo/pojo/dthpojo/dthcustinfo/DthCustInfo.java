package com.galravo.pojo.dthpojo.dthcustinfo;

/**
 * Reply to Recharge/GetDthCustInfo, as read by getInfoDetails. No field is read yet.
 */
public class DthCustInfo {
}
