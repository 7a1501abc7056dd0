package com.galravo.pojoclass;

/**
 * One element of the array that ProfileServices/BankAndIfsc returns. No field is read yet.
 */
public class UserBankResponse {
}
