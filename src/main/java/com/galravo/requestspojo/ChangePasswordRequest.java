/*
 * Gson request body for a password change. The caller sets UserName and Password on the outer
 * object, fills a ChangePasswordDetails with the current, new and confirm values, and attaches it
 * with setData before passing the whole object to ProfileApiService.ChangePasswordResponse.
 */
package com.galravo.requestspojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;
    /**
     * Gson leaves out null fields by default, so a body sent before setData carries no Data key at
     * all.
     */
    @Expose
    @SerializedName("Data")
    private ChangePasswordDetails data;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setData(ChangePasswordDetails data) {
        this.data = data;
    }

    /**
     * Sent as the nested "Data" object.
     */
    public static class ChangePasswordDetails {
        @Expose
        @SerializedName("CurrentPassword")
        private String currentPassword;
        @Expose
        @SerializedName("NewPassword")
        private String newPassword;
        /**
         * Sent as given; nothing here checks it against NewPassword.
         */
        @Expose
        @SerializedName("ConfirmPassword")
        private String confirmPassword;

        public void setCurrentPassword(String currentPassword) {
            this.currentPassword = currentPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        public void setConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
        }
    }
}
