/*
 * Gson model of one child user row; every value, Balance included, stays as the server's text, so
 * callers parse it themselves.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One element of the array that ProfileServices/ChildUsers returns: a user created under the
 * signed-in distributor.
 */
public class ChildUsersResponse {

    /**
     * Key matching is case-sensitive, so "UserName" must match the server's key exactly or the
     * field stays null.
     */
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("OwnerName")
    @Expose
    private String ownerName;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("UserType")
    @Expose
    private String userType;
    /**
     * Held as a String: Gson turns a JSON number here into its text, and a missing key leaves null
     * rather than 0.
     */
    @SerializedName("Balance")
    @Expose
    private String balance;

    public String getUserName() {
        return userName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getUserType() {
        return userType;
    }

    public String getBalance() {
        return balance;
    }
}
