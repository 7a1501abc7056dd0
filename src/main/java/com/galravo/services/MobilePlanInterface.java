/*
 * These are Retrofit form-encoded endpoints for DTH plans, DTH special plans and mobile special
 * offers. Each one sends UserName and Password with operator or number fields and returns an
 * unexecuted Call.
 */
package com.galravo.services;

import com.galravo.pojo.dthpojo.dthbrowsplans.DthBrowsPlanss;
import com.galravo.pojo.dthpojo.dthspecialplan.DTHSPlanRes;
import com.galravo.pojo.mobile_roffer.MobileROfferResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MobilePlanInterface {
    /**
     * It needs only the operator name, with no subscriber number, so it lists an operator's
     * general plans.
     */
    @FormUrlEncoded
    @POST("Recharge/GetDthPlan")
    Call<DthBrowsPlanss> dthplan(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("OperatorName") String operatorname
                    );

    @FormUrlEncoded
    @POST("Recharge/GetDTHSpecialPlan")
    Call<DTHSPlanRes> getDTHSpecialPlan(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("OperatorId") String OperatorId,
            @Field("Number") String number
    );

    /**
     * ApiInterface.getMobileSpecialPlan posts the same path but parses the reply into
     * MobilePlansResponse, not MobileROfferResponse.
     */
    @FormUrlEncoded
    @POST("Recharge/GetMobileSpecialPlan")
    Call<MobileROfferResponse> getmobile_SpecialPlans(
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("Number") String number,
            @Field("OperatorId") String OperatorId);
}
