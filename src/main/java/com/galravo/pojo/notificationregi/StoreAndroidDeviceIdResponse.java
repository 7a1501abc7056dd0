package com.galravo.pojo.notificationregi;

/**
 * Reply to UserService/StoreAndroidDeviceId.
 */
public class StoreAndroidDeviceIdResponse {
}
