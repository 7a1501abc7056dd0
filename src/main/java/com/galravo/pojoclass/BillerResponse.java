package com.galravo.pojoclass;

/**
 * Reply to OperatorServices/GetBillerparams.
 */
public class BillerResponse {
}
