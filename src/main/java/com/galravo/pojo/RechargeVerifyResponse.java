package com.galravo.pojo;

/**
 * Reply to Recharge/RechargeVerification. No field is read yet.
 */
public class RechargeVerifyResponse {
}
