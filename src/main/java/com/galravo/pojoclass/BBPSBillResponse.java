package com.galravo.pojoclass;

/**
 * Reply to Recharge/BillPayment. No field is read yet.
 */
public class BBPSBillResponse {
}
