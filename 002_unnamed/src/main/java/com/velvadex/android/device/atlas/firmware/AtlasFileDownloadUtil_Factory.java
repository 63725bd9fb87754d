package com.velvadex.android.device.atlas.firmware;

import com.velvadex.android.auth.AuthenticationManager;

import okhttp3.OkHttpClient;

import unnamed.Provider2;
import unnamed.Factory;

/**
 * Builds AtlasFileDownloadUtil from providers; each get() constructs a new instance even though
 * the class is annotated Singleton, so scoping depends on the component that uses this factory.
 */
public final class AtlasFileDownloadUtil_Factory implements Factory {
    private final Provider2 authManagerProvider;
    private final Provider2 okHttpClientProvider;

    private AtlasFileDownloadUtil_Factory(Provider2 okHttpClientProvider, Provider2 authManagerProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public AtlasFileDownloadUtil get() {
        return newInstance((OkHttpClient) this.okHttpClientProvider.get(), (AuthenticationManager) this.authManagerProvider.get());
    }

    /**
     * Provider order is the HTTP client, then the authentication manager.
     */
    public static AtlasFileDownloadUtil_Factory create(Provider2 okHttpClientProvider, Provider2 authManagerProvider) {
        return new AtlasFileDownloadUtil_Factory(okHttpClientProvider, authManagerProvider);
    }

    public static AtlasFileDownloadUtil newInstance(OkHttpClient okHttpClient, AuthenticationManager authManager) {
        return new AtlasFileDownloadUtil(okHttpClient, authManager);
    }
}
