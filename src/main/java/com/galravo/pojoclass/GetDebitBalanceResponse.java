package com.galravo.pojoclass;

/**
 * Reply to UserService/GetWallettowalletdr, as read by getdebitBalance. No field is read yet.
 */
public class GetDebitBalanceResponse {
}
