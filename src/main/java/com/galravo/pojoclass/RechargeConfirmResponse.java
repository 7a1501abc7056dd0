package com.galravo.pojoclass;

/**
 * Reply to Recharge/GetAllRecharge. No field is read yet.
 */
public class RechargeConfirmResponse {
}
