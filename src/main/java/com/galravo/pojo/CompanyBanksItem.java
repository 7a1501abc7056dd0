/*
 * Gson model for one company bank account, mapping each JSON key named in @SerializedName to a
 * private field with a plain getter and setter.
 */
package com.galravo.pojo;

import com.google.gson.annotations.SerializedName;

public class CompanyBanksItem{

	@SerializedName("BankName")
	private String bankName;

	@SerializedName("HolderName")
	private String holderName;

	/**
	 * Account number is a String, so leading zeros survive when the JSON sends it quoted.
	 */
	@SerializedName("AccountNo")
	private String accountNo;

	@SerializedName("BankDetails")
	private String bankDetails;

	@SerializedName("IFSCCode")
	private String iFSCCode;

	/**
	 * A primitive int, so Gson leaves it 0 when ReferenceCode is missing or null, making absent
	 * and zero look the same.
	 */
	@SerializedName("ReferenceCode")
	private int referenceCode;

	@SerializedName("BranchName")
	private String branchName;

	/**
	 * Declared Object, so Gson fills it with whatever JSON type arrives: a String, a Double for
	 * any number, a map, a list or null.
	 */
	@SerializedName("ReferenceNo")
	private Object referenceNo;

	public void setBankName(String bankName){
		this.bankName = bankName;
	}

	public String getBankName(){
		return bankName;
	}

	public void setHolderName(String holderName){
		this.holderName = holderName;
	}

	public String getHolderName(){
		return holderName;
	}

	public void setAccountNo(String accountNo){
		this.accountNo = accountNo;
	}

	public String getAccountNo(){
		return accountNo;
	}

	public void setBankDetails(String bankDetails){
		this.bankDetails = bankDetails;
	}

	public String getBankDetails(){
		return bankDetails;
	}

	public void setIFSCCode(String iFSCCode){
		this.iFSCCode = iFSCCode;
	}

	public String getIFSCCode(){
		return iFSCCode;
	}

	public void setReferenceCode(int referenceCode){
		this.referenceCode = referenceCode;
	}

	public int getReferenceCode(){
		return referenceCode;
	}

	public void setBranchName(String branchName){
		this.branchName = branchName;
	}

	public String getBranchName(){
		return branchName;
	}

	public void setReferenceNo(Object referenceNo){
		this.referenceNo = referenceNo;
	}

	public Object getReferenceNo(){
		return referenceNo;
	}

	/**
	 * Wraps every value in quotes, including the int and nulls, e.g. referenceCode = '0' when none
	 * was sent.
	 */
	@Override
 	public String toString(){
		return 
			"CompanyBanksItem{" + 
			"bankName = '" + bankName + '\'' + 
			",holderName = '" + holderName + '\'' + 
			",accountNo = '" + accountNo + '\'' + 
			",bankDetails = '" + bankDetails + '\'' + 
			",iFSCCode = '" + iFSCCode + '\'' + 
			",referenceCode = '" + referenceCode + '\'' + 
			",branchName = '" + branchName + '\'' + 
			",referenceNo = '" + referenceNo + '\'' + 
			"}";
		}
}
