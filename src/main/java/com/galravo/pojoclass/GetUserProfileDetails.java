/*
 * Gson model of the user profile reply that ProfileApiService.getUserProfileDetails returns: a
 * flat object of personal, address and bank fields, all read-only strings. Any key the server
 * omits stays null, so treat every getter as nullable. There are no setters, so the values come
 * only from Gson.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserProfileDetails {

    @SerializedName("FirstName")
    @Expose
    private String firstName;

    /**
     * A missing middle name leaves null; skip it when joining the name parts.
     */
    @SerializedName("MiddleName")
    @Expose
    private String middleName;

    @SerializedName("LastName")
    @Expose
    private String lastName;

    @SerializedName("StatesName")
    @Expose
    private String statesName;

    @SerializedName("CityName")
    @Expose
    private String cityName;

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    @SerializedName("EmailID")
    @Expose
    private String emailID;

    @SerializedName("PanCardNo")
    @Expose
    private String panCardNo;

    @SerializedName("ShopAddress")
    @Expose
    private String shopAddress;

    @SerializedName("PermanentAddress")
    @Expose
    private String permanentAddress;

    /**
     * PinCode and ZipCode are separate keys with separate fields; neither is derived from the
     * other.
     */
    @SerializedName("PinCode")
    @Expose
    private String pinCode;

    @SerializedName("ZipCode")
    @Expose
    private String zipCode;

    @SerializedName("BanksName")
    @Expose
    private String banksName;

    @SerializedName("AccountNo")
    @Expose
    private String accountNo;

    @SerializedName("IFSCCode")
    @Expose
    private String iFSCCode;

    /**
     * The key spelling RefrenceNumber must match the server exactly; changing it to the usual
     * spelling would leave the field null.
     */
    @SerializedName("RefrenceNumber")
    @Expose
    private String refrenceNumber;

    @SerializedName("WhiteUser")
    @Expose
    private String whiteUser;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStatesName() {
        return statesName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getPanCardNo() {
        return panCardNo;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getBanksName() {
        return banksName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public String getRefrenceNumber() {
        return refrenceNumber;
    }

    public String getWhiteUser() {
        return whiteUser;
    }
}
