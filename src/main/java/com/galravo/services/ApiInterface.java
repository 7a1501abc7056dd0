/*
 * These are the Retrofit endpoints for operator lookup, recharge, wallet-to-wallet transfers,
 * domestic remitter and recipient handling, BBPS bills, reports, complaints and AEPS balance and
 * withdrawal. Retrofit builds a proxy from these annotations. Each method returns an unexecuted
 * Call that the caller runs once with execute or enqueue. Relative paths resolve against the base
 * URL of the Retrofit instance that creates the proxy. Requests go out either as form fields, as a
 * HashMap or typed object turned into the body by the configured converter, or as multipart parts.
 * Many form calls send UserName and Password with each request.
 */
package com.galravo.services;

import com.galravo.aeps_models.AEPSWithResponse;
import com.galravo.contact_pojo.ContactResponse;
import com.galravo.pojo.RechargeVerifyResponse;
import com.galravo.pojo.dthpojo.dthcustinfo.DthCustInfo;
import com.galravo.pojo.mobileplan.MobilePlanResponse;
import com.galravo.pojo.notificationregi.StoreAndroidDeviceIdResponse;
import com.galravo.pojo.operation.OperatorWithCircleResponse;
import com.galravo.pojoclass.AllBankResponse;
import com.galravo.pojoclass.AllRetailerResponse;
import com.galravo.pojoclass.BBPSBillResponse;
import com.galravo.pojoclass.BBPSCategory;
import com.galravo.pojoclass.BankDetailsResponse;
import com.galravo.pojoclass.BillerResponse;
import com.galravo.pojoclass.Commision;
import com.galravo.pojoclass.CommisionEarn;
import com.galravo.pojoclass.CreateBeneficiaryResponse;
import com.galravo.pojoclass.CreateSchemeResponse;
import com.galravo.pojoclass.DTHInfoResponse;
import com.galravo.pojoclass.FindUsernameResponse;
import com.galravo.pojoclass.ForgotPasswordResponse;
import com.galravo.pojoclass.GetBalance;
import com.galravo.pojoclass.GetBankResponse;
import com.galravo.pojoclass.GetBillResponse;
import com.galravo.pojoclass.GetDebitBalanceResponse;
import com.galravo.pojoclass.GetNewsResponse;
import com.galravo.pojoclass.GetOperatorByNum;
import com.galravo.pojoclass.GetStatementReport;
import com.galravo.pojoclass.GetTransactionResponse;
import com.galravo.pojoclass.MobilePlansResponse;
import com.galravo.pojoclass.NewUserResponse;
import com.galravo.pojoclass.OperatorResponse;
import com.galravo.pojoclass.OtpSentResponse;
import com.galravo.pojoclass.PaymentLoadResponse;
import com.galravo.pojoclass.PaymentRequestResponse;
import com.galravo.pojoclass.PaymentRequestStatus;
import com.galravo.pojoclass.RaiseComplainResponse;
import com.galravo.pojoclass.RaisedTicketResponse;
import com.galravo.pojoclass.RechargeConfirmResponse;
import com.galravo.pojoclass.RechargeHistory;
import com.galravo.pojoclass.RechargeResponse;
import com.galravo.pojoclass.RemitterValidateResponse;
import com.galravo.pojoclass.RemoveRecipientResponse;
import com.galravo.pojoclass.SubCategoryResponse;
import com.galravo.pojoclass.TicketReportResponse;
import com.galravo.pojoclass.UpdateUserResponse;
import com.galravo.pojoclass.UserBankResponse;
import com.galravo.pojoclass.UserCheckResponse;
import com.galravo.pojoclass.UserNewsResponse;
import com.galravo.pojoclass.UserSchemesResponse;
import com.galravo.pojoclass.VerificationResponse;
import com.galravo.pojoclass.WalletDebitOTPResponse;
import com.galravo.pojoclass.WalletUserResponse;
import com.galravo.requestspojo.CreateSchemeRequest;
import com.galravo.requestspojo.MoneyRequestResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Warnings are suppressed for the whole interface, so lint will not flag the mixed method-name
 * casing or the redundant public modifier below.
 */
@SuppressWarnings("ALL")
public interface ApiInterface {
    /**
     * FormUrlEncoded makes each Field parameter a key=value pair in an
     * application/x-www-form-urlencoded body. Retrofit omits a field whose argument is null.
     */
    @FormUrlEncoded
    @POST("UserService/StoreAndroidDeviceId")
    Call<StoreAndroidDeviceIdResponse> StoreAndroidDeviceId(
            @Field("Deviceid") String deviceId,
            @Field("UserName") String username
    );

    /**
     * The HashMap is handed whole to the converter, so the JSON keys are whatever the caller puts
     * in the map. The interface fixes none of them.
     */
    @POST("Domesticrestapi/RemitterCreation")
    Call<RechargeResponse> getRemitterCreation(@Body HashMap<String, String> tempWalletMap);

    @POST("Domesticrestapi/RemitterValidate")
    Call<RemitterValidateResponse>getBeneficiaryData(@Body HashMap<String, String> benificiaryRequestData);

    @POST("Domesticrestapi/ConfirmRemoveRecipient")
    Call<RemoveRecipientResponse> confirmRemoveRecipient(@Body HashMap<String, String> tempMap);

    @POST("DomesticPayapi/RemitterRecipient")
    Call<RemitterValidateResponse>getRemitterRecipients(@Body HashMap<String, String> tempMap);

    /**
     * This shares its name with the overload below, but the two hit different paths. The
     * no-argument form posts without a body, and the other sends a map.
     */
    @POST("Domesticrestapi/AllBankName")
    Call<List<AllBankResponse>> getAllBankName();

    @POST("DomesticPayapi/BankNameList")
    Call<List<AllBankResponse>>getAllBankName(@Body HashMap<String, String> tempMap);

    @POST("DomesticPayapi/RecipientRegistration")
    Call<CreateBeneficiaryResponse>addBeneficiaryService(@Body HashMap<String, String> tempBenibody);

    @POST("Domesticrestapi/RemoveRecipient")
    Call<RemoveRecipientResponse> removeRecipient(@Body HashMap<String, String> tempMap);

    @FormUrlEncoded
    @POST("RGUSER/GetUserBalance")
    Call<GetBalance> getUserBalance(
            @Field("UserName") String username,
            @Field("Password") String password);

    @FormUrlEncoded
    @POST("RGUSER/GetTransactionByMobileNo")
    Call<RechargeHistory> getTransactionByMobileNo(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("MobileNo") String mobileNo);

    @FormUrlEncoded
    @POST("UserService/GetPayRequestReport")
    Call<PaymentRequestResponse> GetPayRequestReport(
            @Field("UserName") String username,
            @Field("Password") String password
    );

    @FormUrlEncoded
    @POST("UserService/GetUserSchemes")
    Call<UserSchemesResponse> getUserSchemes(
            @Field("UserName") String username,
            @Field("Password") String password
    );

    /**
     * This shares its path with GetWallettowalletdr. The two calls differ only by the OTP field
     * and by the response type the reply is parsed into.
     */
    @FormUrlEncoded
    @POST("UserService/GetWallettowalletdr")
    Call<GetDebitBalanceResponse> getdebitBalance(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("DrUserName") String drusername,
            @Field("Amount") String Amount,
            @Field("Remarks") String Remarks
    );

    /**
     * This variant adds an OTP field. WalletDebitOTP posts the same user, debit user and amount
     * fields without one.
     */
    @FormUrlEncoded
    @POST("UserService/GetWallettowalletdr")
    Call<WalletDebitOTPResponse> GetWallettowalletdr(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("DrUserName") String drusername,
            @Field("Amount") String Amount,
            @Field("OTP") String otp,
            @Field("Remarks") String Remarks
    );

    @FormUrlEncoded
    @POST("RGUSER/GetUserDetailsByUserId")
    Call<UserCheckResponse> GetUserDetailsByUserId(
            @Field("UserName") String username);

    /**
     * It sends the debit target and amount without Remarks or OTP, and its reply is parsed into
     * the same WalletDebitOTPResponse type as GetWallettowalletdr.
     */
    @FormUrlEncoded
    @POST("UserService/WalletDebitOTP")
    Call<WalletDebitOTPResponse> WalletDebitOTP(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("DrUserName") String drusername,
            @Field("Amount") String Amount
    );

    @FormUrlEncoded
    @POST("RGUSER/GetForgotPassword")
    Call<ForgotPasswordResponse> getForgotPassword(
            @Field("UserName") String username
    );

    /**
     * With a bare POST and a Url parameter, the caller supplies the whole address on each call.
     * Retrofit resolves a relative value against the base URL and uses an absolute one as given.
     */
    @POST
    Call<OtpSentResponse> getForgotTpin(@Url String url);

    /**
     * This mirrors the debit call but names the credited user in CrUserName.
     */
    @FormUrlEncoded
    @POST("UserService/GetWallettowalletcr")
    Call<WalletUserResponse> GetWalletofUser(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("CrUserName") String crusername,
            @Field("Amount") String Amount,
            @Field("Remarks") String Remarks);

    @POST("ApiSupportServices/FindChildUserName")
    Call<FindUsernameResponse> FindChildUserName(@Body HashMap<String, String> findamap);

    @FormUrlEncoded
    @POST("UserService/GetUpdatesUser")
    Call<UpdateUserResponse> GetUpdatesUser(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("OwnerName") String OwnerName,
            @Field("FirmName") String FirmName,
            @Field("EmailId") String EmailId,
            @Field("Address") String Address,
            @Field("City") String City,
            @Field("State") String State,
            @Field("PanCard") String PanCard);

    /**
     * getUserNews below posts to the same path with the same fields. Only the response class used
     * for parsing differs.
     */
    @FormUrlEncoded
    @POST("UserService/GetUserNews")
    Call<UserNewsResponse> GetUserNews(
            @Field("UserName") String username,
            @Field("Password") String password
    );

    /**
     * The return type is fully qualified because the BankDetailsResponse imported above comes from
     * a different package.
     */
    @POST("ApiSupportServices/UserDashBoardBankDetails")
    Call<com.galravo.pojo.BankDetailsResponse> UserDashBoardBankDetails(@Body HashMap<String, String> bankdetails);

    @FormUrlEncoded
    @POST("UserService/AddNewUser")
    Call<NewUserResponse> addNewUser(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("OwnerName") String ownername,
            @Field("CurrentUserName") String currentusername,
            @Field("CurrentUserId") String currentuserid,
            @Field("MobileNo") String mobileno,
            @Field("PanCard") String pancard,
            @Field("FirmName") String firmnamec,
            @Field("Area") String area,
            @Field("Address") String address,
            @Field("SchemeId") String schemeid,
            @Field("SchemeAmount") String SchemeAmount,
            @Field("UserType") String usertype
    );

    /**
     * The server reply is expected to be a bare JSON array, which the converter reads into a List.
     */
    @POST("ProfileServices/BankAndIfsc")
    Call<List<UserBankResponse>> getUserbankList(    @Body HashMap<String, String> tempMap);

    @FormUrlEncoded
    @POST("UserService/GetUserNews")
    Call<GetNewsResponse> getUserNews(
            @Field("UserName") String username,
            @Field("Password") String password
    );

    @FormUrlEncoded
    @POST("UserService/GetUserAllChild")
    Call<AllRetailerResponse> getUserAllChild(
            @Field("UserName") String username,
            @Field("Password") String password
    );

    /**
     * It takes no parameters, so the request carries neither credentials nor a body.
     */
    @POST("operatorServices/GetOperatorName")
    Call<OperatorResponse> getAllOperators();

    @POST("Reports/TransactionReport")
    Call<GetTransactionResponse> getMyTransactions(
            @Body HashMap<String, String> tempMap
    );

    /**
     * LoginApiAervices declares the same path with an OtpSentResponse result. Which interface is
     * used decides how the reply is parsed.
     */
    @POST("Authentication/VerificationRequest")
    Call<VerificationResponse> VerificationRequest(
            @Body HashMap<String, String> tempMap
    );

    /*
    UserName, Password, DepositbankId, Amount, PaymentMode, RefNo, PaymentDate, ChequeNo, ChequeDate, Remarks
     */
    @FormUrlEncoded
    @POST("UserService/PaymentRequest")
    Call<RechargeResponse> getPaymentRequest(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("DepositbankId") String depostBankId,
            @Field("Amount") String amount,
            @Field("PaymentMode") String paymentMode,
            @Field("RefNo") String refNo,
            @Field("PaymentDate") String paymentDate,
            @Field("ChequeNo") String chequeNo,
            @Field("ChequeDate") String ChequeDate,
            @Field("Remarks") String remarks
           );

    /**
     * Like getUserbankList, this expects a top-level JSON array, parsed into a List of
     * GetBankResponse.
     */
    @POST("UserService/PaymentRequestBank")
    Call<List<GetBankResponse>> getbankList(      @Body HashMap<String, String> tempMap);

    /**
     * The commission margin comes from UserService, while the earned commission report below comes
     * from Reports.
     */
    @POST("UserService/MyCommission")
    Call<Commision> getCommissionMargin(@Body HashMap<String, String> tempMap);

    @POST("Reports/CommissionReport")
    Call<CommisionEarn> getMyCommision(
            @Body HashMap<String, String> tempMap
    );

    /*
    UserName, Password, Amount, MobileNumber, OPTID, Circle, TPIN
     */
    @FormUrlEncoded
    @POST("Recharge/GetAllRecharge")
    Call<RechargeConfirmResponse> getRechargeResponse(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("Amount") String amount,
            @Field("MobileNumber") String mobileNumber,
            @Field("OPTID") String operator,
            @Field("Circle") String circle,
            @Field("TPIN") String tpin
    );

    /**
     * FromDate and ToDate go as plain strings, so their format is set by the caller, not checked
     * here.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetLastTransaction")
    Call<RechargeHistory> getOrderHistory(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("FromDate") String formDate,
            @Field("ToDate") String toDate
    );

    /**
     * getDthCustInfo posts the same path and fields but parses the reply into DTHInfoResponse
     * instead.
     */
    @FormUrlEncoded
    @POST("Recharge/GetDthCustInfo")
    Call<DthCustInfo> getInfoDetails(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("OperatorName") String operator,
            @Field("Number") String number
    );

    /**
     * It takes only a number and returns an operator together with its circle. getMobileOPT does
     * the same for mobile numbers.
     */
    @FormUrlEncoded
    @POST("Recharge/GetDTHOpt")
    Call<OperatorWithCircleResponse> getDTHOPT(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("Number") String number
    );

    /**
     * The field names differ from getRechargeResponse: Number, OurCode and TPin here versus
     * MobileNumber, OPTID and TPIN there. They must be kept exactly as written.
     */
    @FormUrlEncoded
    @POST("Recharge/RechargeVerification")
    Call<RechargeVerifyResponse> getRechargeVerify(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("Amount") String amount,
            @Field("Number") String mobileNumber,
            @Field("OurCode") String operator,
            @Field("TPin") String tpin
    );

    @FormUrlEncoded
    @POST("Recharge/GetMobileOpt")
    Call<OperatorWithCircleResponse> getMobileOPT(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("Number") String number
    );
    /**
     * The operator and circle sent here are typically those returned by getMobileOPT, passed as
     * OperatorName and Circle strings.
     */
    @FormUrlEncoded
    @POST("Recharge/GetMobilePlan")
    Call<MobilePlanResponse> getMobilePlan(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("OperatorName") String operator,
            @Field("Circle") String circle
    );

    /**
     * MobilePlanInterface posts to the same path with the fields in another order and a different
     * response class.
     */
    @FormUrlEncoded
    @POST("Recharge/GetMobileSpecialPlan")
    Call<MobilePlansResponse> getMobileSpecialPlan(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("OperatorId") String operator,
            @Field("Number") String number
    );

    /**
     * This is the one form call keyed by lowercase "number" and sent without credentials.
     */
    @FormUrlEncoded
    @POST("RechargeplanService/GetCircleOperatorByNum")
    Call<GetOperatorByNum> getOperatorByNumber(
            @Field("number") String number
    );

    @FormUrlEncoded
    @POST("Recharge/GetDthCustInfo")
    Call<DTHInfoResponse> getDthCustInfo(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("OperatorName") String optName,
            @Field("Number") String custNo
    );

    /**
     * Trxnid names the pending payment request and Status carries the action to apply to it, both
     * as strings.
     */
    @FormUrlEncoded
    @POST("UserService/GetMakePaymentRequest")
    Call<PaymentRequestStatus> GetMakePaymentRequest(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("Trxnid") String paynowid,
            @Field("Status") String actionStatus
    );

    /**
     * The dispute is tied to a transaction by TransId plus Number.
     */
    @FormUrlEncoded
    @POST("RGUSER/GetDisputeRaised")
    Call<RaisedTicketResponse> GetDisputeRaised(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("TransId") String transid,
            @Field("Number") String number
    );

    /**
     * The path begins with lowercase "reports", unlike the other report calls. Keep it as written.
     */
    @POST("reports/StatementReport")
    Call<GetStatementReport> getStatementReport(
            @Body HashMap<String, String> tempMap
    );

    /**
     * This and getPaymentTransferReport share PaymentLoadResponse as their result type, so one
     * parser serves both reports.
     */
    @POST("Reports/PaymentLoadReport")
    Call<PaymentLoadResponse> getPaymentLoadReport(
            @Body HashMap<String, String> tempMap
    );

    @POST("Reports/PaymentTransferReport")
    Call<PaymentLoadResponse> getPaymentTransferReport(
            @Body HashMap<String, String> tempMap
    );

    @POST("ApiSupportServices/RaiseComplain")
    Call<RaiseComplainResponse> RaiseComplain(
            @Body HashMap<String, String> tempMap
    );

    @POST("Reports/RaiseComplainReport")
    Call<TicketReportResponse> ticketreport(
            @Body HashMap<String, String> tempMap
    );

    /**
     * Unlike the map-based calls, this sends a typed CreateSchemeRequest, so its JSON keys come
     * from that class's field names or annotations.
     */
    @POST("ApiSupportServices/CreateScheme")
    Call<CreateSchemeResponse> CreateScheme(
            @Body CreateSchemeRequest createSchemeRequest
    );

    /**
     * BillFetch reads the bill for given biller parameters, and payBBPSBillURL then pays it
     * through BillPayment.
     */
    @POST("Recharge/BillFetch")
    Call<GetBillResponse> validateUtilityBill(@Body HashMap<String, String> body);

    @POST("Recharge/BillPayment")
    Call<BBPSBillResponse> payBBPSBillURL(@Body HashMap<String, String> body);

    /**
     * This shares UserService/PaymentRequest with the form call getPaymentRequest but sends
     * multipart parts. The image part is a MultipartBody.Part with no name in the annotation,
     * because the part carries its own name and filename.
     */
    @Multipart
    @POST("UserService/PaymentRequest")
    Call<MoneyRequestResponse> makeMoneyRequest(@Part("UserName") RequestBody UserName
            , @Part("Password") RequestBody Password, @Part("PaymentAmount") RequestBody PaymentAmount
            , @Part("BankName") RequestBody BankName, @Part("PaymentMode") RequestBody PaymentMode, @Part("CashType") RequestBody CashType
            , @Part("UserBankName") RequestBody UserBankName, @Part("BranchName") RequestBody BranchName
            , @Part("BranchCode") RequestBody BranchCode, @Part("ChequeNo") RequestBody ChequeNo
            , @Part("TransactionNo") RequestBody TransactionNo, @Part("Location") RequestBody Location
            , @Part("PaymentDate") RequestBody PaymentDate
            , @Part("PaymentTime") RequestBody PaymentTime, @Part("UTRNumber") RequestBody UTRNumber
            , @Part("CreditMode") RequestBody CreditMode, @Part MultipartBody.Part Imagepayment);

    /**
     * It takes no arguments and lists BBPS categories. getSubCategories narrows a category and
     * GetBillerparams returns one biller's inputs.
     */
    @POST("OperatorServices/Categories")
    Call<BBPSCategory> getBBPSCatagaryURL();

    /**
     * Query adds billerid to the URL even on a POST. Retrofit omits the parameter when the Integer
     * is null.
     */
    @POST("OperatorServices/GetBillerparams")
    Call<BillerResponse> GetBillerparams(@Query("billerid") Integer billerId);

    /**
     * It sends the category id as a URL query parameter, not in a body. Retrofit skips it when the
     * value is null.
     */
    @POST("OperatorServices/SubCategories")
    Call<SubCategoryResponse> getSubCategories(@Query("category") Integer categoryId);

    //Aeps micro Atm API CALL............

    @POST("DmtWDServices/BalanceInformationv2")
    Call<AEPSWithResponse> BalanceInformationv2(@Body HashMap<String, String> body);

    /**
     * This is the ATM-prefixed twin of BalanceInformationv2, with the same map body and
     * AEPSWithResponse result.
     */
    @POST("DmtWDServices/ATMBalanceInformationv2")
    Call<AEPSWithResponse> ATMBalanceInformationv2(@Body HashMap<String, String> body);

    /**
     * A withdrawal returns AEPSWithResponse, the same type as balance enquiry, so callers tell the
     * outcomes apart by the response content.
     */
    @POST("DmtWDServices/WithdrawalBalancev2")
    Call<AEPSWithResponse> WithdrawalBalancev2(@Body HashMap<String, String> body);

    @POST("DmtWDServices/ATMWithdrawalBalancev2")
    Call<AEPSWithResponse> ATMWithdrawalBalancev2(@Body HashMap<String, String> body);

    /**
     * It checks the status of an AEPS transaction and parses the reply with the same class as the
     * other AEPS calls.
     */
    @POST("DmtWDServices/TransactionStatus")
    Call<AEPSWithResponse> getTransactionStatus(@Body HashMap<String, String> body);

    /**
     * The address comes whole from the caller, as with getForgotTpin. The public modifier has no
     * effect in an interface.
     */
    @POST
    public Call<ContactResponse> getContactData(@Url String url);

    /**
     * It takes no arguments and returns bank details from the MoneyInPayServices path.
     */
    @POST("MoneyInPayServices/BankDetails")
    Call<BankDetailsResponse> BankDownDetails();
}
