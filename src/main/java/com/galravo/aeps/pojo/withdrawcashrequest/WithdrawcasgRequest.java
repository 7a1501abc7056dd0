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
    @Expose
    @SerializedName("Amount")
    private double mAmount;
    @Expose
    @SerializedName("IsAgree")
    private boolean mIsAgree;
    @Expose
    @SerializedName("BiometricData")
    private String mBiomatricData;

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

    public String getmMobileNumber() {
        return mMobileNumber;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

    public String getmAadhar() {
        return mAadhar;
    }

    public void setmAadhar(String mAadhar) {
        this.mAadhar = mAadhar;
    }

    public String getmIIN() {
        return mIIN;
    }

    public void setmIIN(String mIIN) {
        this.mIIN = mIIN;
    }

    public double getmAmount() {
        return mAmount;
    }

    public void setmAmount(double mAmount) {
        this.mAmount = mAmount;
    }

    public boolean ismIsAgree() {
        return mIsAgree;
    }

    public void setmIsAgree(boolean mIsAgree) {
        this.mIsAgree = mIsAgree;
    }

    public String getmBiomatricData() {
        return mBiomatricData;
    }

    public void setmBiomatricData(String mBiomatricData) {
        this.mBiomatricData = mBiomatricData;
    }
}
