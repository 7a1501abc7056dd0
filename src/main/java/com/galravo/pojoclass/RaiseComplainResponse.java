package com.galravo.pojoclass;

/**
 * Reply to ApiSupportServices/RaiseComplain.
 */
public class RaiseComplainResponse {
}
