package com.galravo.pojoclass;

/**
 * Reply to DomesticPayapi/RecipientRegistration.
 */
public class CreateBeneficiaryResponse {
}
