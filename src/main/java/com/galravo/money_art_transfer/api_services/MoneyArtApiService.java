/*
 * Declares the Retrofit endpoints for a domestic money-transfer backend: remitter registration,
 * OTP sending and validation, recipient validation, creation and removal, fee-slab lookup, the
 * transfer itself, the bank list and the beneficiary list. Every method is a POST under the
 * Domesticrestepyapi path, resolved against the base URL of the Retrofit instance that builds the
 * implementation. All but AllBankName send their HashMap as the request body. Each returns an
 * unexecuted Call, so nothing is sent until the caller runs execute or enqueue, and the interface
 * itself enforces no order between steps.
 */
package com.galravo.money_art_transfer.api_services;

import com.galravo.money_art_transfer.response_model.AllBankResponse;
import com.galravo.money_art_transfer.response_model.BeneficiaryListResponse;
import com.galravo.money_art_transfer.response_model.MoneyTransferResponse;
import com.galravo.money_art_transfer.response_model.RecipientCreationResponce;
import com.galravo.money_art_transfer.response_model.RemitterCreationResponse;
import com.galravo.money_art_transfer.response_model.RemitterSendOtpResponse;
import com.galravo.money_art_transfer.response_model.RemitterValidateResponse;
import com.galravo.money_art_transfer.response_model.RemoveRecipientResponse;
import com.galravo.money_art_transfer.response_model.TransactionSlabResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit.create supplies the implementation at runtime; map keys are not checked here, so a
 * misspelled key reaches the server unchanged.
 */
public interface MoneyArtApiService {

    @POST("Domesticrestepyapi/RemitterRegiVerification")
    Call<RemitterCreationResponse> RemitterCreation(@Body HashMap<String, String> map);

    @POST("Domesticrestepyapi/RemitterSendOtp")
    Call<RemitterSendOtpResponse> RemitterSendOtp(@Body HashMap<String, String> map);

    @POST("Domesticrestepyapi/RemitterValidate")
    Call<RemitterValidateResponse> RemitterValidate(@Body HashMap<String, String> map);

    @POST("Domesticrestepyapi/RecipientValidate")
    Call<RecipientCreationResponce> RecipientValidate(@Body HashMap<String, String> map);

    @POST("Domesticrestepyapi/RecipientCreation")
    Call<RecipientCreationResponce> RecipientCreation(@Body HashMap<String, String> map);

    /**
     * RemoveRecipient and ConfirmRemoveRecipient decode into the same RemoveRecipientResponse
     * type, just as RecipientValidate and RecipientCreation share RecipientCreationResponce.
     */
    @POST("Domesticrestepyapi/RemoveRecipient")
    Call<RemoveRecipientResponse> RemoveRecipient(@Body HashMap<String, String> map);

    @POST("Domesticrestepyapi/ConfirmRemoveRecipient")
    Call<RemoveRecipientResponse> ConfirmRemoveRecipient(@Body HashMap<String, String> map);

    @POST("Domesticrestepyapi/TransactionSlabv2")
    Call<TransactionSlabResponse> getTransactionSlab(@Body HashMap<String, String> map);

    @POST("Domesticrestepyapi/MoneyTransfer")
    Call<MoneyTransferResponse> MoneyTransfer(@Body HashMap<String, String> map);

    /**
     * Takes no parameters, so no body object is supplied.
     */
    @POST("Domesticrestepyapi/BankNameList")
    Call<AllBankResponse> AllBankName();

    @POST("Domesticrestepyapi/RecipientsDetails")
    Call<BeneficiaryListResponse> getBeneList(@Body HashMap<String, String> map);

}
