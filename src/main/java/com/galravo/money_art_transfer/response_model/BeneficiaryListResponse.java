/*
 * Wraps the beneficiary list returned by getBeneList together with the server's Message and
 * StatusCode strings.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeneficiaryListResponse{

	@SerializedName("Message")
	private String message;

	@SerializedName("StatusCode")
	private String statusCode;

	/**
	 * Null when the JSON lacks a Beneficiary key, since Gson only assigns fields whose keys
	 * appear.
	 */
	@SerializedName("Beneficiary")
	private List<BeneficiaryItem> beneficiary;

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatusCode(String statusCode){
		this.statusCode = statusCode;
	}

	public String getStatusCode(){
		return statusCode;
	}

	public void setBeneficiary(List<BeneficiaryItem> beneficiary){
		this.beneficiary = beneficiary;
	}

	public List<BeneficiaryItem> getBeneficiary(){
		return beneficiary;
	}

	/**
	 * The list is rendered through List.toString, which calls each BeneficiaryItem's toString, all
	 * inside one pair of quotes.
	 */
	@Override
 	public String toString(){
		return 
			"BeneficiaryListResponse{" + 
			"message = '" + message + '\'' + 
			",statusCode = '" + statusCode + '\'' + 
			",beneficiary = '" + beneficiary + '\'' + 
			"}";
		}
}
