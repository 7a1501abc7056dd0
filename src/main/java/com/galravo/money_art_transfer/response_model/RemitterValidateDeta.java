/*
 * Holds the remitter profile Gson reads from JSON: mobile number, name, remitter ID, pin code,
 * monthly and available limits, and a recipient list. The limits are strings, so comparing them
 * with an amount means parsing first.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemitterValidateDeta {

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("RemitterID")
    @Expose
    private String remitterID;
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    @SerializedName("MonthlyLimit")
    @Expose
    private String monthlyLimit;
    @SerializedName("AvailableLimit")
    @Expose
    private String availableLimit;
    /**
     * Starts as null and is replaced only if the JSON has a Recipients key; an empty JSON array
     * yields an empty list instead, so null and empty mean different things.
     */
    @SerializedName("Recipients")
    @Expose
    private List<Recipient> recipients = null;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemitterID() {
        return remitterID;
    }

    public void setRemitterID(String remitterID) {
        this.remitterID = remitterID;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getMonthlyLimit() {
        return monthlyLimit;
    }

    public void setMonthlyLimit(String monthlyLimit) {
        this.monthlyLimit = monthlyLimit;
    }

    public String getAvailableLimit() {
        return availableLimit;
    }

    public void setAvailableLimit(String availableLimit) {
        this.availableLimit = availableLimit;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's state.
     */
    public List<Recipient> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }
}
