package com.ua.jalriro.api.didomiAuth;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.SecretKeyInfo;

/**
 * A service that is used to connect to the Didomi server
 */

public interface DidomiAuthService {

    /**
     * Retrofit method for fetching the user bundle
     * @param appKey the authorization header value
     * @return the bundle
     */
    @Headers("Content-Type: application/json")
    @POST("/didomi/get-user-bundle")
    Call<SecretKeyInfo> getUserBundle(
            @Header("Authorization") String appKey
    );
}
