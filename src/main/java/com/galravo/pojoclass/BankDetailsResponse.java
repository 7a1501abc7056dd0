package com.galravo.pojoclass;

/**
 * Reply to MoneyInPayServices/BankDetails. Not the same class as
 * com.galravo.pojo.BankDetailsResponse.
 */
public class BankDetailsResponse {
}
