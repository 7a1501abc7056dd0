package com.galravo.pojoclass;

/**
 * Reply to operatorServices/GetOperatorName.
 */
public class OperatorResponse {
}
