package com.galravo.pojoclass;

/**
 * Reply to OperatorServices/Categories.
 */
public class BBPSCategory {
}
