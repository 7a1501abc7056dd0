package com.galravo.pojoclass;

/**
 * Reply to Domesticrestapi/RemitterValidate and DomesticPayapi/RemitterRecipient, as declared in ApiInterface. No field is read yet.
 */
public class RemitterValidateResponse {
}
