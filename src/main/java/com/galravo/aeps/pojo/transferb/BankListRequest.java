/*
 * Write-only holder that Gson turns into a two-key JSON body, UserName and Password.
 */
package com.galravo.aeps.pojo.transferb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that carries only the credentials: the saved bank list and the AEPS wallet balance.
 */
public class BankListRequest {
    /**
     * The caller must set both fields, because unset ones stay null.
     */
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
