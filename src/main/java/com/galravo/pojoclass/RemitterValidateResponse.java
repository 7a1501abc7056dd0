package com.galravo.pojoclass;

/**
 * Reply to Domesticrestapi/RemitterValidate and DomesticPayapi/RemitterRecipient, as declared in ApiInterface.
 */
public class RemitterValidateResponse {
}
