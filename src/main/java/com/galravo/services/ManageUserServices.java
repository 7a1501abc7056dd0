/*
 * These are two Retrofit endpoints that take a map body of the caller's keys. One lists child
 * users and the other the pay-request history, each read as a bare JSON array into a List.
 */
package com.galravo.services;

import com.galravo.pojoclass.ChildUsersResponse;
import com.galravo.pojoclass.PayRequestHistoryResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ManageUserServices {
    @POST("ProfileServices/ChildUsers")
    Call<List<ChildUsersResponse>> ChildUsers(@Body HashMap<String, String> tempMap);

    @POST("UserService/PayRequestHistory")
    Call<List<PayRequestHistoryResponse>> PayRequestHistory(@Body HashMap<String, String> tempMap);
}
