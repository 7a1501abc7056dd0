/*
 * Gson model for a response carrying two bank lists, read from the ParentBanks and CompanyBanks
 * keys.
 */
package com.galravo.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankDetailsResponse{

	@SerializedName("ParentBanks")
	private List<ParentBanksItem> parentBanks;

	@SerializedName("CompanyBanks")
	private List<CompanyBanksItem> companyBanks;

	public void setParentBanks(List<ParentBanksItem> parentBanks){
		this.parentBanks = parentBanks;
	}

	public List<ParentBanksItem> getParentBanks(){
		return parentBanks;
	}

	public void setCompanyBanks(List<CompanyBanksItem> companyBanks){
		this.companyBanks = companyBanks;
	}

	public List<CompanyBanksItem> getCompanyBanks(){
		return companyBanks;
	}

	/**
	 * Prints each list through its own toString, showing null when its key was absent from the
	 * JSON.
	 */
	@Override
 	public String toString(){
		return 
			"BankDetailsResponse{" + 
			"parentBanks = '" + parentBanks + '\'' + 
			",companyBanks = '" + companyBanks + '\'' + 
			"}";
		}
}
