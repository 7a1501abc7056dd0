package com.galravo.pojoclass;

/**
 * Reply to ApiSupportServices/CreateScheme.
 */
public class CreateSchemeResponse {
}
