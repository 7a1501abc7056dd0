package com.galravo.requestspojo;

/**
 * Body of Authentication/SetAuthentication. Nothing builds one yet, so it carries no field.
 */
public class SetAuthenticationRequest {
}
