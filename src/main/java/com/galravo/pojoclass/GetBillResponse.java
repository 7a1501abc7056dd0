package com.galravo.pojoclass;

/**
 * Reply to Recharge/BillFetch. No field is read yet.
 */
public class GetBillResponse {
}
