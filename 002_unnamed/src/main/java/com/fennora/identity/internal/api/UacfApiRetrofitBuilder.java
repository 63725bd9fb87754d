package com.fennora.identity.internal.api;

import com.google.gson.FieldNamingPolicy;
import com.fennora.identity.internal.mapping.UacfGsonFactory;

import java.util.Arrays;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service for TInterface; withClass must be called before build, and field
 * naming defaults to IDENTITY, so JSON keys match Java field names exactly.
 */
public class UacfApiRetrofitBuilder<TInterface> extends UacfApiBuilder<UacfApiRetrofitBuilder<TInterface>, TInterface> {
    private final String baseUrl;
    private Class<TInterface> clazz;
    private FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;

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

    @Override
    public TInterface build() {
        // A new Gson is made per build so each service gets its own naming policy plus the date
        // adapters.
        Converter.Factory factory = GsonConverterFactory.create(UacfGsonFactory.newInstance(fieldNamingPolicy));
        UacfRetrofitImpl newApi = new UacfRetrofitImpl()
                .withBaseUrl(baseUrl)
                .withHeaders(headers)
                .withConverterFactories(Arrays.asList(factory))
                .followRedirects(followRedirects);

        // Query params are never set on this path, so the base URL goes to Retrofit unchanged.
        return newApi.create(clazz);
    }
}
