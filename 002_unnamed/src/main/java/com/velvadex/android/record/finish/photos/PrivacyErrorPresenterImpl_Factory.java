/*
 * Builds PrivacyErrorPresenterImpl objects from a Context. create captures a Provider of Context,
 * and each get() resolves that provider, casts the value and passes it to newInstance for a fresh
 * presenter.
 */
package com.velvadex.android.record.finish.photos;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PrivacyErrorPresenterImpl_Factory implements Factory {
    private final Provider contextProvider;

    private PrivacyErrorPresenterImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PrivacyErrorPresenterImpl_Factory create(Provider contextProvider) {
        return new PrivacyErrorPresenterImpl_Factory(contextProvider);
    }

    /**
     * Bypasses the provider entirely when the caller already has a Context in hand.
     */
    public static PrivacyErrorPresenterImpl newInstance(Context context) {
        return new PrivacyErrorPresenterImpl(context);
    }

    @Override
    public PrivacyErrorPresenterImpl get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
