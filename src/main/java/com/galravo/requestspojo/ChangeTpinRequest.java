/*
 * Gson maps a TPIN change request to and from JSON. The outer object holds the login credentials
 * and a nested block with the current, new and confirmation TPIN. Each field uses the capitalised
 * JSON key given in its SerializedName.
 */
package com.galravo.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeTpinRequest {
    /**
     * Expose only has an effect when Gson is built with excludeFieldsWithoutExposeAnnotation.
     * Every field in both classes carries it, so none is dropped in that mode.
     */
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("Data")
    private TPINDetails data;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public TPINDetails getData() {
        return data;
    }

    public void setData(TPINDetails data) {
        this.data = data;
    }

    /**
     * It is a static nested class, so it can be built without an outer instance. Nothing in this
     * class compares NewTPIN with ConfirmTPIN.
     */
    public static class TPINDetails{
        @Expose
        @SerializedName("CurrentTPIN")
        private String currentTPIN;
        @Expose
        @SerializedName("NewTPIN")
        private String newTPIN;
        @Expose
        @SerializedName("ConfirmTPIN")
        private String confirmTPIN;

        public String getCurrentTPIN() {
            return currentTPIN;
        }

        public void setCurrentTPIN(String currentTPIN) {
            this.currentTPIN = currentTPIN;
        }

        public String getNewTPIN() {
            return newTPIN;
        }

        public void setNewTPIN(String newTPIN) {
            this.newTPIN = newTPIN;
        }

        public String getConfirmTPIN() {
            return confirmTPIN;
        }

        public void setConfirmTPIN(String confirmTPIN) {
            this.confirmTPIN = confirmTPIN;
        }
    }
}
