package com.galravo.pojoclass;

/**
 * Reply to OperatorServices/GetBillerparams. No field is read yet.
 */
public class BillerResponse {
}
