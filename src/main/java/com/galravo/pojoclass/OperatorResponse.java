package com.galravo.pojoclass;

/**
 * Reply to operatorServices/GetOperatorName. No field is read yet.
 */
public class OperatorResponse {
}
