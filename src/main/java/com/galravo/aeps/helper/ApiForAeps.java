/*
 * Builds any service interface from the shared ApiService Retrofit client.
 */
package com.galravo.aeps.helper;

import com.galravo.services.ApiService;

public class ApiForAeps {

    public static <S> S createService(Class<S> service) {
        return ApiService.getApiClient().create(service);
    }
}
