package com.galravo.pojoclass;

/**
 * Reply to UserService/GetWallettowalletdr, as read by getdebitBalance.
 */
public class GetDebitBalanceResponse {
}
