package com.galravo.pojoclass;

/**
 * Reply to Reports/TransactionReport.
 */
public class GetTransactionResponse {
}
