package com.galravo.pojoclass;

/**
 * Reply to UserService/GetUserNews, as read by getUserNews.
 */
public class GetNewsResponse {
}
