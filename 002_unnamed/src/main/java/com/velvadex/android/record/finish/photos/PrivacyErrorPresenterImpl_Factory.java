package com.velvadex.android.record.finish.photos;

import android.content.Context;

import unnamed.ao9;
import unnamed.z44;

/**
 * Returns a fresh PrivacyErrorPresenterImpl per get(), with the Context taken from the provider at
 * call time.
 */
public final class PrivacyErrorPresenterImpl_Factory implements z44 {
    private final ao9 contextProvider;

    private PrivacyErrorPresenterImpl_Factory(ao9 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PrivacyErrorPresenterImpl_Factory create(ao9 contextProvider) {
        return new PrivacyErrorPresenterImpl_Factory(contextProvider);
    }

    public static PrivacyErrorPresenterImpl newInstance(Context context) {
        return new PrivacyErrorPresenterImpl(context);
    }

    @Override
    public PrivacyErrorPresenterImpl get() {
        // The Context is looked up per call, so this factory holds no Context reference itself.
        return newInstance((Context) this.contextProvider.get());
    }
}
