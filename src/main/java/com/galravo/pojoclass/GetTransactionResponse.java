package com.galravo.pojoclass;

/**
 * Reply to Reports/TransactionReport. No field is read yet.
 */
public class GetTransactionResponse {
}
