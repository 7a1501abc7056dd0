/*
 * Gson model of the sign-in reply: a status envelope plus a nested UserData carrying the user's
 * type and KYC status as text.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to Authentication/UserAuthentcate. StatusCode "1" is a successful sign-in; Data then
 * holds the signed-in user's type and KYC status.
 */
public class LoginResponse {

    /**
     * A String, so compare it with "1" using equals; Gson also turns a JSON number 1 into the text
     * "1".
     */
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when the sign-in is refused.
     */
    @SerializedName("Data")
    @Expose
    private UserData data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public UserData getData() {
        return data;
    }

    /**
     * Static nested so Gson can build it without an outer instance.
     */
    public static class UserData {

        @SerializedName("UserType")
        @Expose
        private String userType;
        @SerializedName("KYCStatus")
        @Expose
        private String kYCStatus;

        public String getUserType() {
            return userType;
        }

        public String getKYCStatus() {
            return kYCStatus;
        }
    }
}
