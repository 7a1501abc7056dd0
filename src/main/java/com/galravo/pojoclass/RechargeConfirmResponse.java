package com.galravo.pojoclass;

/**
 * Reply to Recharge/GetAllRecharge.
 */
public class RechargeConfirmResponse {
}
