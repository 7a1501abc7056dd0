package com.galravo.pojoclass;

/**
 * Reply to Recharge/GetDthCustInfo, as read by getDthCustInfo.
 */
public class DTHInfoResponse {
}
