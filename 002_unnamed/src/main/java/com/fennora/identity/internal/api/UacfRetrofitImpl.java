/*
 * Turns the stored settings into a Retrofit service. create derives an OkHttpClient from the app's
 * client or a shared default and adds a mock interceptor and a common-headers interceptor. It
 * applies the redirect flag, appends the stored query parameters to the base URL, and registers
 * the converter factories in list order. Each create call builds a fresh client and Retrofit, so
 * settings changed afterwards do not affect services already created.
 */
package com.fennora.identity.internal.api;

import com.fennora.core.util.Enumerable;
import com.fennora.core.util.Function1;
import com.fennora.core.util.Tuple2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class UacfRetrofitImpl extends UacfApiImpl<UacfRetrofitImpl> {
    /**
     * One client shared by all instances, with 30-second connect, read and write timeouts. create
     * only derives from it through newBuilder, so the pool and dispatcher are shared and this
     * client itself is never modified.
     */
    private static final OkHttpClient GlobalHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private List<Converter.Factory> converterFactories;
    private OkHttpClient httpClient;

    public UacfRetrofitImpl() {
    }

    public UacfRetrofitImpl withConverterFactories(List<Converter.Factory> factories) {
        converterFactories = factories;
        return this;
    }

    /**
     * A client of the app's own (its interceptors, pool and timeouts) to derive from instead of the
     * shared one; null keeps the shared one.
     */
    public UacfRetrofitImpl withHttpClient(OkHttpClient client) {
        httpClient = client;
        return this;
    }

    public <TInterface, TImpl extends TInterface> TInterface create(Class<TImpl> serviceTypeClass) {
        // Application interceptors run in the order they are added, so the mock interceptor sees
        // each request before the common-headers one. Both flags come from the same setting, so
        // turning redirects off stops redirects across schemes as well.
        OkHttpClient httpClient = (this.httpClient != null ? this.httpClient : GlobalHttpClient).newBuilder()
                .addInterceptor(new UacfMockInterceptor())
                .addInterceptor(new UacfCommonInterceptor(headers))
                .followRedirects(followRedirects)
                .followSslRedirects(followRedirects)
                .build();

        // If HttpUrl.parse cannot read baseUrl it returns null, and the newBuilder call then
        // throws.
        final HttpUrl.Builder httpUrlBuilder = HttpUrl.parse(baseUrl).newBuilder();
        // Parameters are encoded and appended in list order, and duplicate names stay as repeated
        // parameters; for example, a base ending in /api/ with (a,1) and (b,2) gains ?a=1&b=2.
        Enumerable.forEach(queryParams, new Function1<Tuple2<String,String>>() {
            @Override
            public void execute(Tuple2<String, String> item) {
                httpUrlBuilder.addQueryParameter(item.getItem1(), item.getItem2());
            }
        });
        HttpUrl baseUrlWithParams = httpUrlBuilder.build();
        // Retrofit rejects a base URL whose path does not end in a slash, because relative
        // endpoint paths are resolved against it.
        final Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrlWithParams)
                .client(httpClient);

        // Retrofit tries converter factories in the order added, so earlier entries in the list
        // take precedence.
        Enumerable.forEach(converterFactories, new Function1<Converter.Factory>() {
            @Override
            public void execute(Converter.Factory converterFactory) {
                builder.addConverterFactory(converterFactory);
            }
        });

        Retrofit retrofit = builder.build();
        TInterface retrofitAdapter = retrofit.create(serviceTypeClass);
        return retrofitAdapter;
    }
}
