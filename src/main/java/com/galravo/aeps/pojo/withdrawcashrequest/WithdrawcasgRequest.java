/*
 * Write-only request body: the caller sets every field through the m-prefixed setters, and Gson
 * writes the @Expose fields under the listed keys. Mobile number, Aadhaar number, IIN and
 * biometric text go out as strings, the amount as a number and the agreement as a boolean.
 */
package com.galravo.aeps.pojo.withdrawcashrequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the AEPS cash withdrawal. The keys follow the balance enquiry's map (MobileNumber,
 * AadharNumber, IIN, BiometricData) plus Amount and IsAgree.
 */
public class WithdrawcasgRequest {
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("MobileNumber")
    private String mMobileNumber;
    @Expose
    @SerializedName("AadharNumber")
    private String mAadhar;
    @Expose
    @SerializedName("IIN")
    private String mIIN;
    /**
     * A primitive double, so a body whose amount was never set still carries Amount 0.0 rather
     * than leaving the key out.
     */
    @Expose
    @SerializedName("Amount")
    private double mAmount;
    /**
     * A primitive boolean, so IsAgree is always present and is false unless setmIsAgree(true) was
     * called.
     */
    @Expose
    @SerializedName("IsAgree")
    private boolean mIsAgree;
    /**
     * The biometric capture is carried as one text value, passed through exactly as the setter
     * received it.
     */
    @Expose
    @SerializedName("BiometricData")
    private String mBiomatricData;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

    public void setmAadhar(String mAadhar) {
        this.mAadhar = mAadhar;
    }

    public void setmIIN(String mIIN) {
        this.mIIN = mIIN;
    }

    public void setmAmount(double mAmount) {
        this.mAmount = mAmount;
    }

    public void setmIsAgree(boolean mIsAgree) {
        this.mIsAgree = mIsAgree;
    }

    public void setmBiomatricData(String mBiomatricData) {
        this.mBiomatricData = mBiomatricData;
    }
}
