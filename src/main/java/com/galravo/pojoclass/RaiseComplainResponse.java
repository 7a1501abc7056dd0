package com.galravo.pojoclass;

/**
 * Reply to ApiSupportServices/RaiseComplain. No field is read yet.
 */
public class RaiseComplainResponse {
}
