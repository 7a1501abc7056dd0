/*
 * Models the reply from getTransactionSlab: the server's Message and StatusCode, a transaction
 * reference, overall amount, margin, charge and customer-pay figures, and a Data list of per-slab
 * DataItem rows. Every figure is a string exactly as sent and the class does no arithmetic, so
 * whether the totals agree with the rows rests entirely on the server.
 */
package com.galravo.money_art_transfer.response_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionSlabResponse{

	@SerializedName("Message")
	private String message;

	@SerializedName("CustomerPayAmount")
	private String customerPayAmount;

	/**
	 * Each element is one slab row; null if the Data key is missing, empty if the server sends an
	 * empty array.
	 */
	@SerializedName("Data")
	private List<DataItem> data;

	/**
	 * Stored as sent; nothing in this class creates or checks the reference.
	 */
	@SerializedName("TxnRefNumber")
	private String txnRefNumber;

	@SerializedName("TotalAmount")
	private String totalAmount;

	@SerializedName("TotalMargin")
	private String totalMargin;

	@SerializedName("TotalCharge")
	private String totalCharge;

	@SerializedName("StatusCode")
	private String statusCode;

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setCustomerPayAmount(String customerPayAmount){
		this.customerPayAmount = customerPayAmount;
	}

	public String getCustomerPayAmount(){
		return customerPayAmount;
	}

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public List<DataItem> getData(){
		return data;
	}

	public void setTxnRefNumber(String txnRefNumber){
		this.txnRefNumber = txnRefNumber;
	}

	public String getTxnRefNumber(){
		return txnRefNumber;
	}

	public void setTotalAmount(String totalAmount){
		this.totalAmount = totalAmount;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public void setTotalMargin(String totalMargin){
		this.totalMargin = totalMargin;
	}

	public String getTotalMargin(){
		return totalMargin;
	}

	public void setTotalCharge(String totalCharge){
		this.totalCharge = totalCharge;
	}

	public String getTotalCharge(){
		return totalCharge;
	}

	public void setStatusCode(String statusCode){
		this.statusCode = statusCode;
	}

	public String getStatusCode(){
		return statusCode;
	}

	/**
	 * Data prints through List.toString, so each row shows its five annotated fields but not its
	 * Message.
	 */
	@Override
 	public String toString(){
		return 
			"TransactionSlabResponse{" + 
			"message = '" + message + '\'' + 
			",customerPayAmount = '" + customerPayAmount + '\'' + 
			",data = '" + data + '\'' + 
			",txnRefNumber = '" + txnRefNumber + '\'' + 
			",totalAmount = '" + totalAmount + '\'' + 
			",totalMargin = '" + totalMargin + '\'' + 
			",totalCharge = '" + totalCharge + '\'' + 
			",statusCode = '" + statusCode + '\'' + 
			"}";
		}
}
