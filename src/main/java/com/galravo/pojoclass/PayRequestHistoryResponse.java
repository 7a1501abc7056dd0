package com.galravo.pojoclass;

/**
 * One element of the array that UserService/PayRequestHistory returns: one of the signed-in
 * user's own payment requests, the same record as a child's request.
 */
public class PayRequestHistoryResponse extends ChildPaymentRequestResponse {
}
