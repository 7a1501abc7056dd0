package com.galravo.pojoclass;

/**
 * One element of the array that UserService/PaymentRequestBank returns. No field is read yet.
 */
public class GetBankResponse {
}
