package com.galravo.pojoclass;

/**
 * Reply to ApiSupportServices/FindChildUserName.
 */
public class FindUsernameResponse {
}
