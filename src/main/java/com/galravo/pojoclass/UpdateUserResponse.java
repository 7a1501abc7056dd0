package com.galravo.pojoclass;

/**
 * Reply to UserService/GetUpdatesUser. No field is read yet.
 */
public class UpdateUserResponse {
}
