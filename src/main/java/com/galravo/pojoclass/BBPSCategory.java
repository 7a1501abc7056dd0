package com.galravo.pojoclass;

/**
 * Reply to OperatorServices/Categories. No field is read yet.
 */
public class BBPSCategory {
}
