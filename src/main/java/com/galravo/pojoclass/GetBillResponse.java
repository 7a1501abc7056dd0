package com.galravo.pojoclass;

/**
 * Reply to Recharge/BillFetch.
 */
public class GetBillResponse {
}
