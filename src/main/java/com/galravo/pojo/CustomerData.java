/*
 * Gson model for a customer record, mapping upper-case JSON keys through @SerializedName to
 * private m-prefixed fields, each with one getter and one setter. Every field is a boxed type or
 * String, so a key that is absent or null in the JSON reads back as null rather than false or 0,
 * and callers must check before unboxing. Accessor names are the JSON keys with underscores
 * removed, so SEDNER_FNAME becomes getSEDNERFNAME.
 */
package com.galravo.pojo;

import com.google.gson.annotations.SerializedName;

public class CustomerData {

    /**
     * Boolean flags accept JSON true or false; Gson also takes a quoted string, where only "true"
     * in any case gives true, while a bare number fails the whole parse.
     */
    @SerializedName("AADHARCARD_FLAG")
    private Boolean mAADHARCARDFLAG;
    @SerializedName("CITY")
    private String mCITY;
    @SerializedName("CUSTDOC_REJECT_FLAG")
    private Boolean mCUSTDOCREJECTFLAG;
    @SerializedName("PANCARD_FLAG")
    private Boolean mPANCARDFLAG;
    /**
     * Kept as a String, so the value is stored exactly as sent with no format check.
     */
    @SerializedName("PANCARD_NO")
    private String mPANCARDNO;
    @SerializedName("PANCARD_REJECT_REASON")
    private String mPANCARDREJECTREASON;
    /**
     * Gson matches keys exactly and by case, so this stays null unless the JSON carries
     * PANCARD_REJET_REMARKS spelled just this way.
     */
    @SerializedName("PANCARD_REJET_REMARKS")
    private String mPANCARDREJETREMARKS;
    @SerializedName("PANCARD_STATUS")
    private String mPANCARDSTATUS;
    /**
     * A String, so a quoted pincode keeps leading zeros; a bare JSON number is also accepted and
     * stored as its text.
     */
    @SerializedName("PINCODE")
    private String mPINCODE;
    @SerializedName("PREPAID_INSTRUMENTFLAG")
    private Boolean mPREPAIDINSTRUMENTFLAG;
    @SerializedName("PROOF_NUMBER")
    private String mPROOFNUMBER;
    @SerializedName("SEDNER_FNAME")
    private String mSEDNERFNAME;
    @SerializedName("SEDNER_GENDER")
    private String mSEDNERGENDER;
    /**
     * Dates stay as Strings with no parsing, so their format is whatever the server sends and
     * comparing them sorts by text, not time.
     */
    @SerializedName("SENDER_ACTIVATIONDATE")
    private String mSENDERACTIVATIONDATE;
    @SerializedName("SENDER_ADDRESS1")
    private String mSENDERADDRESS1;
    @SerializedName("SENDER_ADDRESS2")
    private String mSENDERADDRESS2;
    /**
     * Long, not int, because ten-digit mobile numbers can exceed the int limit of 2147483647;
     * 9876543210, for instance, would overflow an int.
     */
    @SerializedName("SENDER_ALTMOBILENO")
    private Long mSENDERALTMOBILENO;
    /**
     * Balances are Double, so sums of them can carry binary rounding, as 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("SENDER_AVAILBAL")
    private Double mSENDERAVAILBAL;
    @SerializedName("SENDER_CUSTTYPE")
    private String mSENDERCUSTTYPE;
    @SerializedName("SENDER_DOB")
    private String mSENDERDOB;
    @SerializedName("SENDER_EMAIL")
    private String mSENDEREMAIL;
    /**
     * KYC status and type are free Strings, so any comparison must match the server's exact text
     * and case.
     */
    @SerializedName("SENDER_KYCSTATUS")
    private String mSENDERKYCSTATUS;
    @SerializedName("SENDER_KYCTYPE")
    private String mSENDERKYCTYPE;
    @SerializedName("SENDER_LNAME")
    private String mSENDERLNAME;
    @SerializedName("SENDER_MOBILENO")
    private Long mSENDERMOBILENO;
    @SerializedName("SENDER_MONTHLYBAL")
    private Double mSENDERMONTHLYBAL;
    @SerializedName("SENDER_REGISTERDATE")
    private String mSENDERREGISTERDATE;
    @SerializedName("SENDER_TITLE")
    private String mSENDERTITLE;
    /**
     * Follows the same Boolean parsing as AADHARCARD_FLAG: true, false, or a quoted string where
     * only "true" yields true.
     */
    @SerializedName("SENDER_VERIFICATIONCODE")
    private Boolean mSENDERVERIFICATIONCODE;
    @SerializedName("STATE")
    private String mSTATE;

    /**
     * Returns null, not false, when AADHARCARD_FLAG was missing, so if (getAADHARCARDFLAG()) can
     * throw NullPointerException.
     */
    public Boolean getAADHARCARDFLAG() {
        return mAADHARCARDFLAG;
    }

    public void setAADHARCARDFLAG(Boolean AADHARCARDFLAG) {
        mAADHARCARDFLAG = AADHARCARDFLAG;
    }

    public String getCITY() {
        return mCITY;
    }

    public void setCITY(String CITY) {
        mCITY = CITY;
    }

    public Boolean getCUSTDOCREJECTFLAG() {
        return mCUSTDOCREJECTFLAG;
    }

    public void setCUSTDOCREJECTFLAG(Boolean CUSTDOCREJECTFLAG) {
        mCUSTDOCREJECTFLAG = CUSTDOCREJECTFLAG;
    }

    public Boolean getPANCARDFLAG() {
        return mPANCARDFLAG;
    }

    public void setPANCARDFLAG(Boolean PANCARDFLAG) {
        mPANCARDFLAG = PANCARDFLAG;
    }

    public String getPANCARDNO() {
        return mPANCARDNO;
    }

    public void setPANCARDNO(String PANCARDNO) {
        mPANCARDNO = PANCARDNO;
    }

    public String getPANCARDREJECTREASON() {
        return mPANCARDREJECTREASON;
    }

    public void setPANCARDREJECTREASON(String PANCARDREJECTREASON) {
        mPANCARDREJECTREASON = PANCARDREJECTREASON;
    }

    public String getPANCARDREJETREMARKS() {
        return mPANCARDREJETREMARKS;
    }

    public void setPANCARDREJETREMARKS(String PANCARDREJETREMARKS) {
        mPANCARDREJETREMARKS = PANCARDREJETREMARKS;
    }

    public String getPANCARDSTATUS() {
        return mPANCARDSTATUS;
    }

    public void setPANCARDSTATUS(String PANCARDSTATUS) {
        mPANCARDSTATUS = PANCARDSTATUS;
    }

    public String getPINCODE() {
        return mPINCODE;
    }

    public void setPINCODE(String PINCODE) {
        mPINCODE = PINCODE;
    }

    public Boolean getPREPAIDINSTRUMENTFLAG() {
        return mPREPAIDINSTRUMENTFLAG;
    }

    public void setPREPAIDINSTRUMENTFLAG(Boolean PREPAIDINSTRUMENTFLAG) {
        mPREPAIDINSTRUMENTFLAG = PREPAIDINSTRUMENTFLAG;
    }

    public String getPROOFNUMBER() {
        return mPROOFNUMBER;
    }

    public void setPROOFNUMBER(String PROOFNUMBER) {
        mPROOFNUMBER = PROOFNUMBER;
    }

    public String getSEDNERFNAME() {
        return mSEDNERFNAME;
    }

    public void setSEDNERFNAME(String SEDNERFNAME) {
        mSEDNERFNAME = SEDNERFNAME;
    }

    public String getSEDNERGENDER() {
        return mSEDNERGENDER;
    }

    public void setSEDNERGENDER(String SEDNERGENDER) {
        mSEDNERGENDER = SEDNERGENDER;
    }

    public String getSENDERACTIVATIONDATE() {
        return mSENDERACTIVATIONDATE;
    }

    public void setSENDERACTIVATIONDATE(String SENDERACTIVATIONDATE) {
        mSENDERACTIVATIONDATE = SENDERACTIVATIONDATE;
    }

    public String getSENDERADDRESS1() {
        return mSENDERADDRESS1;
    }

    public void setSENDERADDRESS1(String SENDERADDRESS1) {
        mSENDERADDRESS1 = SENDERADDRESS1;
    }

    public String getSENDERADDRESS2() {
        return mSENDERADDRESS2;
    }

    public void setSENDERADDRESS2(String SENDERADDRESS2) {
        mSENDERADDRESS2 = SENDERADDRESS2;
    }

    /**
     * Returns null when no alternate number was sent; unboxing that null to long throws.
     */
    public Long getSENDERALTMOBILENO() {
        return mSENDERALTMOBILENO;
    }

    public void setSENDERALTMOBILENO(Long SENDERALTMOBILENO) {
        mSENDERALTMOBILENO = SENDERALTMOBILENO;
    }

    /**
     * Null, not 0.0, when SENDER_AVAILBAL was absent, so a missing balance is distinguishable from
     * a zero one.
     */
    public Double getSENDERAVAILBAL() {
        return mSENDERAVAILBAL;
    }

    public void setSENDERAVAILBAL(Double SENDERAVAILBAL) {
        mSENDERAVAILBAL = SENDERAVAILBAL;
    }

    public String getSENDERCUSTTYPE() {
        return mSENDERCUSTTYPE;
    }

    public void setSENDERCUSTTYPE(String SENDERCUSTTYPE) {
        mSENDERCUSTTYPE = SENDERCUSTTYPE;
    }

    public String getSENDERDOB() {
        return mSENDERDOB;
    }

    public void setSENDERDOB(String SENDERDOB) {
        mSENDERDOB = SENDERDOB;
    }

    public String getSENDEREMAIL() {
        return mSENDEREMAIL;
    }

    public void setSENDEREMAIL(String SENDEREMAIL) {
        mSENDEREMAIL = SENDEREMAIL;
    }

    public String getSENDERKYCSTATUS() {
        return mSENDERKYCSTATUS;
    }

    public void setSENDERKYCSTATUS(String SENDERKYCSTATUS) {
        mSENDERKYCSTATUS = SENDERKYCSTATUS;
    }

    public String getSENDERKYCTYPE() {
        return mSENDERKYCTYPE;
    }

    public void setSENDERKYCTYPE(String SENDERKYCTYPE) {
        mSENDERKYCTYPE = SENDERKYCTYPE;
    }

    public String getSENDERLNAME() {
        return mSENDERLNAME;
    }

    public void setSENDERLNAME(String SENDERLNAME) {
        mSENDERLNAME = SENDERLNAME;
    }

    /**
     * Null when SENDER_MOBILENO was absent; String.valueOf on the result gives "null" rather than
     * failing.
     */
    public Long getSENDERMOBILENO() {
        return mSENDERMOBILENO;
    }

    public void setSENDERMOBILENO(Long SENDERMOBILENO) {
        mSENDERMOBILENO = SENDERMOBILENO;
    }

    public Double getSENDERMONTHLYBAL() {
        return mSENDERMONTHLYBAL;
    }

    public void setSENDERMONTHLYBAL(Double SENDERMONTHLYBAL) {
        mSENDERMONTHLYBAL = SENDERMONTHLYBAL;
    }

    public String getSENDERREGISTERDATE() {
        return mSENDERREGISTERDATE;
    }

    public void setSENDERREGISTERDATE(String SENDERREGISTERDATE) {
        mSENDERREGISTERDATE = SENDERREGISTERDATE;
    }

    public String getSENDERTITLE() {
        return mSENDERTITLE;
    }

    public void setSENDERTITLE(String SENDERTITLE) {
        mSENDERTITLE = SENDERTITLE;
    }

    /**
     * May return null; Boolean.TRUE.equals(getSENDERVERIFICATIONCODE()) tests it without unboxing,
     * so null counts as false.
     */
    public Boolean getSENDERVERIFICATIONCODE() {
        return mSENDERVERIFICATIONCODE;
    }

    public void setSENDERVERIFICATIONCODE(Boolean SENDERVERIFICATIONCODE) {
        mSENDERVERIFICATIONCODE = SENDERVERIFICATIONCODE;
    }

    public String getSTATE() {
        return mSTATE;
    }

    /**
     * Setters store the value as given, including null; nothing is validated or trimmed.
     */
    public void setSTATE(String STATE) {
        mSTATE = STATE;
    }

}
