package com.galravo.pojoclass;

/**
 * One element of the array that UserService/PayRequestHistory returns. No field is read yet.
 */
public class PayRequestHistoryResponse {
}
