package com.galravo.pojoclass;

/**
 * Reply to UserService/GetUserNews, as read by getUserNews. No field is read yet.
 */
public class GetNewsResponse {
}
