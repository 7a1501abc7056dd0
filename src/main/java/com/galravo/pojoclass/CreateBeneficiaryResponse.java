package com.galravo.pojoclass;

/**
 * Reply to DomesticPayapi/RecipientRegistration. No field is read yet.
 */
public class CreateBeneficiaryResponse {
}
