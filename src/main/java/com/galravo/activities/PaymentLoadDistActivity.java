/*
 * Reuses the payment transfer report screen, changing only its title and its request: reportCall
 * builds the call through getPaymentLoadReport with the body map it is handed.
 */
package com.galravo.activities;

import android.os.Bundle;

import com.galravo.pojoclass.PaymentLoadResponse;
import com.galravo.services.ApiInterface;

import java.util.HashMap;

import retrofit2.Call;

/** The payment load report: the payment transfer report's screen, through getPaymentLoadReport. */
public class PaymentLoadDistActivity extends PaymentTransferReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, so it replaces any title set during the parent's
        // onCreate.
        setTitle("Payment Load Report");
    }

    @Override
    protected Call<PaymentLoadResponse> reportCall(ApiInterface apiservice, HashMap<String, String> body) {
        return apiservice.getPaymentLoadReport(body);
    }
}
