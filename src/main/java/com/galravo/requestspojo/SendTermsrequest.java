package com.galravo.requestspojo;

/**
 * Body of Authentication/AcceptTermCondition. Nothing builds one yet, so it carries no field.
 */
public class SendTermsrequest {
}
