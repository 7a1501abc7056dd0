/*
 * Describes one row of a transaction slab: amount, service charge, margin, total and serial
 * number, all kept as strings, so any arithmetic needs parsing by the caller. Rows arrive as the
 * elements of TransactionSlabResponse's Data list.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("ServiceCharge")
	private String serviceCharge;

	@SerializedName("Amount")
	private String amount;

	@SerializedName("Total")
	private String total;

	@SerializedName("SLNO")
	private String sLNO;

	@SerializedName("MarginAmount")
	private String marginAmount;
	private String Message;

	public void setServiceCharge(String serviceCharge){
		this.serviceCharge = serviceCharge;
	}

	public String getServiceCharge(){
		return serviceCharge;
	}

	public void setAmount(String amount){
		this.amount = amount;
	}

	public String getAmount(){
		return amount;
	}

	public void setTotal(String total){
		this.total = total;
	}

	public String getTotal(){
		return total;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setSLNO(String sLNO){
		this.sLNO = sLNO;
	}

	public String getSLNO(){
		return sLNO;
	}

	public void setMarginAmount(String marginAmount){
		this.marginAmount = marginAmount;
	}

	public String getMarginAmount(){
		return marginAmount;
	}

	/**
	 * Message is left out, so a logged DataItem shows only the five annotated fields.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"serviceCharge = '" + serviceCharge + '\'' + 
			",amount = '" + amount + '\'' + 
			",total = '" + total + '\'' + 
			",sLNO = '" + sLNO + '\'' + 
			",marginAmount = '" + marginAmount + '\'' + 
			"}";
		}
}
