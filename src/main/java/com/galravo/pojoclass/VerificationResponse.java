package com.galravo.pojoclass;

/**
 * Reply to Authentication/VerificationRequest, as read by ApiInterface.VerificationRequest. No field is read yet.
 */
public class VerificationResponse {
}
