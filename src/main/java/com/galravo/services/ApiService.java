/*
 * Builds Retrofit clients with a Gson converter and a main-thread callback executor, reading the
 * base URL from a system property on every build.
 */
package com.galravo.services;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {

    /** The one base-URL setting of the app: system property "galravo.base.url". */
    public static final String BASE_URL_PROPERTY = "galravo.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static String getBaseUrl() {
        // Retrofit rejects a base URL whose path does not end in "/", so a property value must
        // keep the trailing slash.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static Retrofit getApiClient() {
        // Each call builds a new Retrofit, so a changed property takes effect on the next call.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                // replies reach the screens on the main thread, as on a device
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
    }
}
