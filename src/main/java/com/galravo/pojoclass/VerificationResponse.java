package com.galravo.pojoclass;

/**
 * Reply to Authentication/VerificationRequest, as read by ApiInterface.VerificationRequest.
 */
public class VerificationResponse {
}
