/*
 * Each get() reads both providers and constructs a new InboxEnvironmentImpl, so nothing is cached
 * between calls.
 */
package com.velvadex.android.activity.notifications.bridge;

import com.velvadex.android.config.UacfSdkConfig;

import io.uacf.core.auth.UacfAuthProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds InboxEnvironmentImpl from the SDK config and the auth provider.
 */
public final class InboxEnvironmentImpl_Factory implements Factory {
    /**
     * Both fields are raw-typed and only the casts in get() supply their types, so a swapped pair
     * fails at get() with ClassCastException rather than at compile time.
     */
    private final Provider uacfSdkConfigProvider;
    private final Provider authProvider;

    private InboxEnvironmentImpl_Factory(Provider uacfSdkConfigProvider, Provider authProvider) {
        this.uacfSdkConfigProvider = uacfSdkConfigProvider;
        this.authProvider = authProvider;
    }

    /**
     * The arguments go in config-then-auth order; both are Provider, so swapping them still
     * compiles.
     */
    public static InboxEnvironmentImpl_Factory create(Provider uacfSdkConfigProvider, Provider authProvider) {
        return new InboxEnvironmentImpl_Factory(uacfSdkConfigProvider, authProvider);
    }

    /**
     * Lets callers that already hold concrete values construct an instance directly; the arguments
     * go straight to the constructor unchecked.
     */
    public static InboxEnvironmentImpl newInstance(UacfSdkConfig uacfSdkConfig, UacfAuthProvider auth) {
        return new InboxEnvironmentImpl(uacfSdkConfig, auth);
    }

    @Override
    public InboxEnvironmentImpl get() {
        // The config provider is read before the auth provider, and both are read on every call.
        return newInstance((UacfSdkConfig)uacfSdkConfigProvider.get(), (UacfAuthProvider)authProvider.get());
    }
}
