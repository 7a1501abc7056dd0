package com.galravo.pojoclass;

/**
 * Reply to RGUSER/GetUserDetailsByUserId. No field is read yet.
 */
public class UserCheckResponse {
}
