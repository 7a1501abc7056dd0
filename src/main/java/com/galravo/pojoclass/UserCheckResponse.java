package com.galravo.pojoclass;

/**
 * Reply to RGUSER/GetUserDetailsByUserId.
 */
public class UserCheckResponse {
}
