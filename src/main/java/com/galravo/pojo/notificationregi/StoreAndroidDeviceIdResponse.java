package com.galravo.pojo.notificationregi;

/**
 * Reply to UserService/StoreAndroidDeviceId. No field is read yet.
 */
public class StoreAndroidDeviceIdResponse {
}
