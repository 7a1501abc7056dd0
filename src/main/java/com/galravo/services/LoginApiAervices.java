/*
 * These are the Retrofit endpoints for login, OTP checks, password recovery, terms acceptance,
 * authentication setup and KYC document upload. Each method returns an unexecuted Call. Most
 * replies are parsed into OtpSentResponse, and only getLoginInfo yields LoginResponse. Map-based
 * calls leave their JSON keys to the caller.
 */
package com.galravo.services;

import com.galravo.pojoclass.LoginResponse;
import com.galravo.pojoclass.OtpSentResponse;
import com.galravo.requestspojo.SendTermsrequest;
import com.galravo.requestspojo.SetAuthenticationRequest;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface LoginApiAervices {

    /**
     * The caller passes the complete request address, which Retrofit resolves against the base URL
     * when it is relative.
     */
    @POST
    Call<OtpSentResponse> forgotPasswordMethod(@Url String base_abiurl);

    @POST("Authentication/OTPVerification")
    Call<OtpSentResponse> otpSendmethod(@Body HashMap<String, String> body);

    @POST("Authentication/UserAuthentcate")
    Call<LoginResponse> getLoginInfo(@Body HashMap<String, String> body);

    /**
     * It posts to the same path and body type as otpSendmethod. The two names lead to one request.
     */
    @POST("Authentication/OTPVerification")
    Call<OtpSentResponse>OTPVerificationForKYC(@Body HashMap<String, String> body);

    @POST("Authentication/VerifyForgotPassword")
    Call<OtpSentResponse>VerifyForgotPassword(@Body HashMap<String, String> body);


    @POST("Authentication/VerificationRequest")
    Call<OtpSentResponse> VerificationRequest(@Body HashMap<String, String> body);


    /**
     * It sends a typed request object instead of a map, so its JSON shape is fixed by
     * SendTermsrequest.
     */
    @POST("Authentication/AcceptTermCondition")
    Call<OtpSentResponse> AcceptTermCondition(@Body SendTermsrequest sendTermsrequest);


    @POST("Authentication/SetAuthentication")
    Call<OtpSentResponse> SetAuthenticationForKYC(@Body SetAuthenticationRequest setAuthenticationRequest);

    /**
     * The three text parts are plain RequestBody values named by the annotation. The four document
     * parts are MultipartBody.Part values that carry their own form names and filenames.
     */
    @Multipart
    @POST("Authentication/KycRequest")
    Call<OtpSentResponse> KycRequest(@Part("UserName") RequestBody name
            , @Part("Password") RequestBody Password
            , @Part("TermsConditions") RequestBody TermsConditions
            , @Part MultipartBody.Part Document1, @Part MultipartBody.Part Document2
            , @Part MultipartBody.Part Document3, @Part MultipartBody.Part Document4);
}
