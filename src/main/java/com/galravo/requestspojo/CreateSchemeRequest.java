package com.galravo.requestspojo;

/**
 * Body of ApiSupportServices/CreateScheme. Nothing builds one yet, so it carries no field.
 */
public class CreateSchemeRequest {
}
