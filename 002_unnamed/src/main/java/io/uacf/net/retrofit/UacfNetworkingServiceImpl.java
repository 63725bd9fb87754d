package io.uacf.net.retrofit;

import android.content.Context;
import android.util.Base64;

import com.fennora.identity.internal.api.UacfApiRetrofitBuilder;
import com.fennora.identity.internal.api.UserAgentProvider;
import com.fennora.identity.internal.constants.HttpHeaders;
import com.google.gson.ExclusionStrategy;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Base of the services that reach one host through a Retrofit consumer: each consumer it builds
 * sends the user agent and JSON accept headers, and the authorization that the call needs.
 */
public abstract class UacfNetworkingServiceImpl {
    protected final Context context;
    private final String hostUrl;
    private final UserAgentProvider userAgentProvider;
    private final String clientId;
    private final String clientSecret;
    private final OkHttpClient okHttpClient;

    /**
     * redirectUri, deviceId and interceptor are not used by this base; the identity operators pass null.
     */
    public UacfNetworkingServiceImpl(Context context, String hostUrl, UserAgentProvider userAgentProvider,
                                     String clientId, String clientSecret, String redirectUri,
                                     String deviceId, OkHttpClient okHttpClient, Interceptor interceptor) {
        this.context = context;
        this.hostUrl = hostUrl;
        this.userAgentProvider = userAgentProvider;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.okHttpClient = okHttpClient;
    }

    /**
     * The Retrofit interface that the consumers of this service implement.
     */
    protected abstract Class<?> getConsumerClass();

    protected String getClientId() {
        return clientId;
    }

    protected String getClientSecret() {
        return clientSecret;
    }

    /**
     * A builder for a consumer with the default headers and, when authorization is not null, that
     * Authorization header.
     */
    protected UacfApiRetrofitBuilder getBuilder(String authorization) {
        Map<String, List<String>> headers = new HashMap<>();
        headers.put(HttpHeaders.USER_AGENT, Collections.singletonList(userAgentProvider.get()));
        headers.put(HttpHeaders.ACCEPT, Collections.singletonList("application/json"));
        if (authorization != null) {
            headers.put(HttpHeaders.AUTHORIZATION, Collections.singletonList(authorization));
        }
        UacfApiRetrofitBuilder builder = new UacfApiRetrofitBuilder(hostUrl)
                .withClass(getConsumerClass())
                .withHttpClient(okHttpClient);
        builder.withHeaders(headers);
        return builder;
    }

    protected Object getConsumerWithDefaultFieldsAndBearerAuth(String token) {
        return getBuilder("Bearer " + token).build();
    }

    protected Object getConsumerWithDefaultFieldsAndBasicAuthUsingCurrentClientConfig() {
        String credentials = clientId + ":" + clientSecret;
        return getBuilder("Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)).build();
    }

    /**
     * Like {@link #getConsumerWithDefaultFieldsAndBearerAuth}, but request bodies leave out the
     * fields that the strategy skips, so that a patch sends only what was set.
     */
    protected Object getConsumerWithDefaultFieldsAndBearerAuthForV2IdentityPatch(String token, ExclusionStrategy exclusionStrategy) {
        return getBuilder("Bearer " + token).withSerializationExclusionStrategy(exclusionStrategy).build();
    }
}
