package com.galravo.pojoclass;

/**
 * Reply to ApiSupportServices/FindChildUserName. No field is read yet.
 */
public class FindUsernameResponse {
}
