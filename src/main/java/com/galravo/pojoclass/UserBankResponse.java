package com.galravo.pojoclass;

/**
 * One element of the array that ProfileServices/BankAndIfsc returns.
 */
public class UserBankResponse {
}
