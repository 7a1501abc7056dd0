package com.galravo.pojoclass;

/**
 * One element of the array that ProfileServices/ChildUsers returns. No field is read yet.
 */
public class ChildUsersResponse {
}
