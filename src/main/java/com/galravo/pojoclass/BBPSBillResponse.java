package com.galravo.pojoclass;

/**
 * Reply to Recharge/BillPayment.
 */
public class BBPSBillResponse {
}
