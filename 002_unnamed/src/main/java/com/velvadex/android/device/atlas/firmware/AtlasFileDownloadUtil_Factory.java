/*
 * Dagger factory for AtlasFileDownloadUtil. It does not cache: each `get` resolves both providers
 * and constructs a new instance.
 */
package com.velvadex.android.device.atlas.firmware;

import com.velvadex.android.auth.AuthenticationManager;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AtlasFileDownloadUtil_Factory implements Factory<AtlasFileDownloadUtil> {
    private final Provider<AuthenticationManager> authManagerProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Private, so instances come only through `create`. Parameters follow the
     * AtlasFileDownloadUtil constructor order.
     */
    private AtlasFileDownloadUtil_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<AuthenticationManager> authManagerProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public AtlasFileDownloadUtil get() {
        return newInstance(this.okHttpClientProvider.get(), this.authManagerProvider.get());
    }

    public static AtlasFileDownloadUtil_Factory create(Provider<OkHttpClient> okHttpClientProvider, Provider<AuthenticationManager> authManagerProvider) {
        return new AtlasFileDownloadUtil_Factory(okHttpClientProvider, authManagerProvider);
    }

    /**
     * Constructs directly from resolved dependencies, without going through providers.
     */
    public static AtlasFileDownloadUtil newInstance(OkHttpClient okHttpClient, AuthenticationManager authManager) {
        return new AtlasFileDownloadUtil(okHttpClient, authManager);
    }
}
