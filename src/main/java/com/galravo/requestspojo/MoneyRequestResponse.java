package com.galravo.requestspojo;

/**
 * Reply to the multipart UserService/PaymentRequest (makeMoneyRequest).
 */
public class MoneyRequestResponse {
}
