package com.ua.jalriro.api.zendeskAuth;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.ZendeskMessagingToken;
import unnamed.ZendeskOpaqueToken;
import unnamed.ZendeskTokenRequest;

/**
 * A service that is used to connect to the Zendesk token server
 */

public interface ZendeskAuthService {

    /**
     * Retrofit method for fetching the opaque user token
     * @param appKey the authorization header value
     * @param tokenRequest the token request
     * @return the opaque token
     */
    @Headers("Content-Type: application/json")
    @POST("/zendesk/v2/get-user-token")
    Call<ZendeskOpaqueToken> getOpaqueToken(
        @Header("Authorization") String appKey,
        @Body ZendeskTokenRequest tokenRequest
    );

    /**
     * Retrofit method for exchanging the opaque token for a messaging token
     * @param appKey the authorization header value
     * @param tokenRequest the opaque token
     * @return the messaging token
     */
    @Headers("Content-Type: application/json")
    @POST("/zendesk/v2/exchange-user-token-messaging")
    Call<ZendeskMessagingToken> exchangeOpaqueToken(
        @Header("Authorization") String appKey,
        @Body ZendeskOpaqueToken tokenRequest
    );
}
