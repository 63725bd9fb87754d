package com.velvadex.android.activity.notifications.bridge;

import com.velvadex.android.config.UacfSdkConfig;

import unnamed.AuthManager;
import unnamed.Factory;
import unnamed.Provider2;

/**
 * Builds InboxEnvironmentImpl from the SDK config and the AuthManager.
 */
public final class InboxEnvironmentImpl_Factory implements Factory {
    private final Provider2 uacfSdkConfigProvider;
    private final Provider2 authProvider;

    private InboxEnvironmentImpl_Factory(Provider2 uacfSdkConfigProvider, Provider2 authProvider) {
        this.uacfSdkConfigProvider = uacfSdkConfigProvider;
        this.authProvider = authProvider;
    }

    /**
     * The arguments go in config-then-auth order; both are Provider2, so swapping them still
     * compiles.
     */
    public static InboxEnvironmentImpl_Factory create(Provider2 uacfSdkConfigProvider, Provider2 authProvider) {
        return new InboxEnvironmentImpl_Factory(uacfSdkConfigProvider, authProvider);
    }

    public static InboxEnvironmentImpl newInstance(UacfSdkConfig uacfSdkConfig, AuthManager auth) {
        return new InboxEnvironmentImpl(uacfSdkConfig, auth);
    }

    @Override
    public InboxEnvironmentImpl get() {
        // Both providers are read on every call, and each call gives a new instance.
        return newInstance((UacfSdkConfig)uacfSdkConfigProvider.get(), (AuthManager)authProvider.get());
    }
}
