/*
 * Dagger-style factory for UacfSdkConfig that holds one provider per constructor argument. get()
 * resolves the context, client id, HTTP client and alignment helper on each call, but passes the
 * analytics provider through unresolved, so the analytics manager is only obtained when an event
 * is reported.
 */
package com.velvadex.android.config;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.ClientId;
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class UacfSdkConfig_Factory implements Factory {
    private final Provider analyticsManagerProvider;
    private final Provider clientIdProvider;
    private final Provider contextProvider;
    private final Provider helperProvider;
    private final Provider okHttpClientProvider;

    /**
     * Parameters arrive in constructor order, unlike the alphabetical field order, and create
     * simply forwards them.
     */
    private UacfSdkConfig_Factory(Provider contextProvider, Provider clientIdProvider, Provider okHttpClientProvider, Provider helperProvider, Provider analyticsManagerProvider) {
        this.contextProvider = contextProvider;
        this.clientIdProvider = clientIdProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.helperProvider = helperProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static UacfSdkConfig_Factory create(Provider contextProvider, Provider clientIdProvider, Provider okHttpClientProvider, Provider helperProvider, Provider analyticsManagerProvider) {
        return new UacfSdkConfig_Factory(contextProvider, clientIdProvider, okHttpClientProvider, helperProvider, analyticsManagerProvider);
    }

    /**
     * Static entry that builds an instance directly from resolved values; get uses it.
     */
    public static UacfSdkConfig newInstance(Context context, ClientId clientId, OkHttpClient okHttpClient, EnvironmentAlignmentHelper environmentAlignmentHelper, Provider<AnalyticsManager> provider) {
        return new UacfSdkConfig(context, clientId, okHttpClient, environmentAlignmentHelper, provider);
    }

    /**
     * This factory does not cache; each call constructs a new UacfSdkConfig.
     */
    @Override
    public UacfSdkConfig get() {
        return newInstance((Context) this.contextProvider.get(), (ClientId) this.clientIdProvider.get(), (OkHttpClient) this.okHttpClientProvider.get(), (EnvironmentAlignmentHelper) this.helperProvider.get(), this.analyticsManagerProvider);
    }
}
