package com.galravo.pojoclass;

/**
 * Reply to ApiSupportServices/CreateScheme. No field is read yet.
 */
public class CreateSchemeResponse {
}
