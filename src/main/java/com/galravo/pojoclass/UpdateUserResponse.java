package com.galravo.pojoclass;

/**
 * Reply to UserService/GetUpdatesUser.
 */
public class UpdateUserResponse {
}
