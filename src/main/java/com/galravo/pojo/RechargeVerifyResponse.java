package com.galravo.pojo;

/**
 * Reply to Recharge/RechargeVerification.
 */
public class RechargeVerifyResponse {
}
