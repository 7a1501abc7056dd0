package com.galravo.pojoclass;

/**
 * One element of the array that Domesticrestapi/AllBankName and DomesticPayapi/BankNameList
 * return, as declared in ApiInterface.
 */
public class AllBankResponse {
}
