/*
 * Builds a Retrofit service proxy for the interface class given to withClass. The setters only
 * store values. build() then creates a Gson with the chosen field naming policy and, if one is
 * set, a serialization exclusion strategy. It wraps that Gson in a converter factory and hands it,
 * with the base URL, the inherited headers and redirect flag, and the HTTP client, to a new
 * UacfRetrofitImpl. build() passes clazz straight to create, so withClass should be called first.
 */
package com.fennora.identity.internal.api;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.fennora.core.mapping.UacfGsonFactory;

import java.util.Arrays;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class UacfApiRetrofitBuilder<TInterface> extends UacfApiBuilder<UacfApiRetrofitBuilder<TInterface>, TInterface> {
    private final String baseUrl;
    private Class<TInterface> clazz;
    /**
     * IDENTITY keeps Java field names unchanged as JSON keys unless another policy is set.
     */
    private FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    private ExclusionStrategy serializationExclusionStrategy;
    /**
     * When this stays null, UacfRetrofitImpl falls back to its shared default client.
     */
    private OkHttpClient httpClient;

    public UacfApiRetrofitBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public UacfApiRetrofitBuilder<TInterface> withClass(Class<TInterface> clazz) {
        this.clazz = clazz;
        return this;
    }
    public UacfApiRetrofitBuilder<TInterface> withFieldNamingPolicy(FieldNamingPolicy policy) {
        fieldNamingPolicy = policy;
        return this;
    }

    public UacfApiRetrofitBuilder<TInterface> withSerializationExclusionStrategy(ExclusionStrategy strategy) {
        serializationExclusionStrategy = strategy;
        return this;
    }

    public UacfApiRetrofitBuilder<TInterface> withHttpClient(OkHttpClient client) {
        httpClient = client;
        return this;
    }

    @Override
    public TInterface build() {
        // Gson instances are immutable, so the exclusion strategy is added by rebuilding a copy
        // through newBuilder rather than changing the factory's instance.
        Gson gson = UacfGsonFactory.newInstance(fieldNamingPolicy);
        if (serializationExclusionStrategy != null) {
            gson = gson.newBuilder().addSerializationExclusionStrategy(serializationExclusionStrategy).create();
        }
        Converter.Factory factory = GsonConverterFactory.create(gson);
        // The headers and followRedirects values used here come from the superclass, not from this
        // class.
        UacfRetrofitImpl newApi = new UacfRetrofitImpl()
                .withBaseUrl(baseUrl)
                .withHeaders(headers)
                .withConverterFactories(Arrays.asList(factory))
                .withHttpClient(httpClient)
                .followRedirects(followRedirects);

        return newApi.create(clazz);
    }
}
