/*
 * Declares the app's remote endpoints for Retrofit, which builds the implementation and resolves
 * each relative path against the base URL the Retrofit instance was given. Each method returns a
 * Call that does nothing until the caller runs it with execute or enqueue. The configured
 * converter turns the request body into the HTTP body and the reply into the declared response
 * type. Endpoints that take a HashMap send whatever keys the caller puts in, so field names are
 * not checked at compile time.
 */
package com.galravo.aeps.helper;

import com.galravo.aeps.pojo.aepsstatement.AEPSTransactionReportResponse;
import com.galravo.aeps.pojo.custcheck.CustomerSearch;
import com.galravo.aeps.pojo.customerinfo.SearchCustomer;
import com.galravo.aeps.pojo.transferb.AddbankRequest;
import com.galravo.aeps.pojo.transferb.BankListRequest;
import com.galravo.aeps.pojo.transferb.BankListRes;
import com.galravo.aeps.pojo.transferb.transfstatlment.InternalTransferRequest;
import com.galravo.aeps.pojo.transferb.transfstatlment.TransferStatlmentReq;
import com.galravo.aeps.pojo.withdrawcashrequest.WithdrawcasgRequest;
import com.galravo.pojo.balanceinformation.BalanceInformation;
import com.galravo.pojo.banklistresponse.BankList;
import com.galravo.pojoclass.GetBalance;
import com.galravo.pojoclass.RDHASH;
import com.galravo.pojoclass.RechargeResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceCall {

    /**
     * This is the only form-encoded endpoint here. UserName and Password go as form fields, not as
     * a converted body object.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetUserBalance")
    Call<GetBalance> getUserBalance(@Field("UserName") String username, @Field("Password") String password);

    /**
     * The converter writes the map as it is, so callers must supply the key names and values the
     * endpoint expects.
     */
    @POST("DmtWDServices/HashGeneration")
    Call<RDHASH> getRDHASH(@Body HashMap<String, String> map);

    /**
     * This overload is chosen when the argument is a HashMap. It posts to
     * DmtWDServices/BankNameList and yields BankList.
     */
    @POST("DmtWDServices/BankNameList")
    Call<BankList> getBankList(@Body HashMap<String, String> requestmap);

    @POST("DmtWDServices/CustomerRegistration")
    Call<SearchCustomer> addCustomer(@Body HashMap<String, String> addcustomer);

    /**
     * This overload is chosen for a BankListRequest argument. It hits a different path and parses
     * BankListRes, not BankList.
     */
    @POST("UserService/UserBankList")
    Call<BankListRes> getBankList(@Body BankListRequest request);

    @POST("UserService/AddBank")
    Call<RechargeResponse> getaddbank(@Body AddbankRequest request);

    /**
     * Deleting a bank reuses TransferStatlmentReq as its body type. A RechargeResponse comes back,
     * the same as from getaddbank.
     */
    @POST("UserService/UserBankDelete")
    Call<RechargeResponse> getDeleteBank(@Body TransferStatlmentReq request);

    @POST("DmtWDServices/CustomerSearch")
    Call<CustomerSearch> getSerchCustomer(@Body HashMap<String, String> map);

    @POST("DmtWDServices/BalanceInformation")
    Call<BalanceInformation> getBalanceInformation(@Body HashMap<String, String> map);

    /**
     * Withdrawal, balance enquiry and getInternalTransfer all parse their replies into
     * BalanceInformation.
     */
    @POST("DmtWDServices/WithdrawalBalance")
    Call<BalanceInformation> getWithdrawal(@Body WithdrawcasgRequest request);

    /**
     * This sends the same BankListRequest body type as the UserBankList overload of getBankList.
     */
    @POST("UserService/AepsWalletBal")
    Call<RechargeResponse> AepsWalletBal(@Body BankListRequest request);

    @POST("UserService/BankWalletSettlement")
    Call<RechargeResponse> BankWalletSettlement(@Body TransferStatlmentReq request);

    @POST("Userservice/InternalTransfer")
    Call<BalanceInformation> getInternalTransfer(@Body InternalTransferRequest request);

    /**
     * The reply is read into AEPSTransactionReportResponse, which carries summary totals and a
     * list of rows.
     */
    @POST("Reports/AEPSTransactionReport")
    Call<AEPSTransactionReportResponse> AEPSTransactionReport(@Body HashMap<String , String > request);

}
