package com.galravo.pojoclass;

/**
 * Reply to Recharge/GetDthCustInfo, as read by getDthCustInfo. No field is read yet.
 */
public class DTHInfoResponse {
}
