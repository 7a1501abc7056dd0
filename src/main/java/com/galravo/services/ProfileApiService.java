/*
 * Retrofit interface for profile calls; each method POSTs its argument as a JSON body relative to
 * the base URL and returns a Call that the caller must enqueue or execute.
 */
package com.galravo.services;

import com.galravo.pojoclass.ChangePasswordResponse;
import com.galravo.pojoclass.GetUserProfileDetails;
import com.galravo.requestspojo.ChangePasswordRequest;
import com.galravo.requestspojo.ChangeTpinRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProfileApiService {

    @POST("RGUSER/GetUserProfileDetails")
    Call<GetUserProfileDetails> getUserProfileDetails(@Body HashMap<String, String> tempMap);

    @POST("UserService/ChangePassword")
    Call<ChangePasswordResponse> ChangePasswordResponse(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * Uses ChangePasswordResponse as its reply type, the same as the password change call.
     */
    @POST("UserService/ChangeTPIN")
    Call<ChangePasswordResponse> ChangeTpinResponse(@Body ChangeTpinRequest changeTpinRequest);
}
