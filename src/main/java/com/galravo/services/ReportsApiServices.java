/*
 * Retrofit interface for report calls; each takes its request parameters as a String map, sends
 * them as a JSON object body and returns a Call that the caller must enqueue or execute.
 */
package com.galravo.services;

import com.galravo.aeps.pojo.aepsstatement.AepsStatementResponse;
import com.galravo.pojoclass.ChildPaymentRequestResponse;
import com.galravo.pojoclass.DistStatementsResponse;
import com.galravo.pojoclass.DistTransactionResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportsApiServices {

    @POST("Reports/DistTransactionReport")
    Call<DistTransactionResponse> DistTransactionReport(@Body HashMap<String, String> tempMap);

    @POST("Reports/DistStatementReport")
    Call<DistStatementsResponse> DistStatementReport(@Body HashMap<String, String> tempMap);

    /**
     * Unlike the others, this reply is a bare JSON array, so a status envelope object from the
     * server fails to parse.
     */
    @POST("Reports/ChildPaymentRequestReport")
    Call<List<ChildPaymentRequestResponse>> ChildPaymentReportHistory(@Body HashMap<String, String> tempMap);

    @POST("Reports/AepsStatementReport")
    Call<AepsStatementResponse> getAepsStatement(@Body HashMap<String, String> tempMap);
}
