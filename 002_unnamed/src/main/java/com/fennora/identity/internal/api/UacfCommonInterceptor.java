/*
 * OkHttp interceptor that rewrites each outgoing request with the header map it got at
 * construction, then hands the request on down the chain.
 */
package com.fennora.identity.internal.api;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the builder's headers to every request of the API it was made for.
 */
public class UacfCommonInterceptor implements Interceptor {
    private final Map<String, List<String>> headers;

    public UacfCommonInterceptor(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // With a null map the request goes on unchanged.
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                // Old values under the name are removed first, so the map's list replaces them.
                // For example, Accept [a, b] over a request carrying Accept c sends only a and b,
                // and an empty list just removes the header.
                builder.removeHeader(header.getKey());
                for (String value : header.getValue()) {
                    builder.addHeader(header.getKey(), value);
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
