package com.galravo.pojoclass;

/**
 * Reply to UserService/GetUserAllChild. No field is read yet.
 */
public class AllRetailerResponse {
}
