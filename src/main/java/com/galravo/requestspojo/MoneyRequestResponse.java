package com.galravo.requestspojo;

/**
 * Reply to the multipart UserService/PaymentRequest (makeMoneyRequest). No field is read yet.
 */
public class MoneyRequestResponse {
}
