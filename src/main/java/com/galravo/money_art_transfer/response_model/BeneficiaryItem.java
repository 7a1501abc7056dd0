/*
 * Carries one saved beneficiary from the RecipientsDetails reply, mapping six JSON keys onto
 * string fields that callers read through getters.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryItem{

	@SerializedName("AccountNumber")
	private String accountNumber;

	@SerializedName("AccountType")
	private String accountType;

	/**
	 * The key is Bankname with a lower-case n, unlike BankName in BankDatam; Gson matches keys
	 * case-sensitively, so the spelling must follow the server exactly.
	 */
	@SerializedName("Bankname")
	private String bankname;

	@SerializedName("BeneficiaryCode")
	private String beneficiaryCode;

	@SerializedName("BeneficiaryName")
	private String beneficiaryName;

	@SerializedName("IFSC")
	private String iFSC;

	public void setBankname(String bankname){
		this.bankname = bankname;
	}

	public String getBankname(){
		return bankname;
	}

	public void setBeneficiaryCode(String beneficiaryCode){
		this.beneficiaryCode = beneficiaryCode;
	}

	public String getBeneficiaryCode(){
		return beneficiaryCode;
	}

	public void setBeneficiaryName(String beneficiaryName){
		this.beneficiaryName = beneficiaryName;
	}

	public String getBeneficiaryName(){
		return beneficiaryName;
	}

	public void setAccountType(String accountType){
		this.accountType = accountType;
	}

	public String getAccountType(){
		return accountType;
	}

	public void setAccountNumber(String accountNumber){
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

	public void setIFSC(String iFSC){
		this.iFSC = iFSC;
	}

	public String getIFSC(){
		return iFSC;
	}

	/**
	 * Null fields print as the word null inside the quotes, for example bankname = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"BeneficiaryItem{" + 
			"bankname = '" + bankname + '\'' + 
			",beneficiaryCode = '" + beneficiaryCode + '\'' + 
			",beneficiaryName = '" + beneficiaryName + '\'' + 
			",accountType = '" + accountType + '\'' + 
			",accountNumber = '" + accountNumber + '\'' + 
			",iFSC = '" + iFSC + '\'' + 
			"}";
		}
}
