package com.galravo.pojoclass;

/**
 * Reply to UserService/GetUserAllChild.
 */
public class AllRetailerResponse {
}
