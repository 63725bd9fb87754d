package com.velvadex.android.analytics;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binding<GoogleTagManagerWrapper>} implementation which satisfies
 * Dagger's infrastructure requirements including: - Injecting the members of
 * GoogleTagManagerWrapper - Satisfying the {@code Provider<GoogleTagManagerWrapper>}
 * used to break dependency cycles.
 */
public final class GoogleTagManagerWrapper$$InjectAdapter extends Binding<GoogleTagManagerWrapper> implements Provider<GoogleTagManagerWrapper> {

    public GoogleTagManagerWrapper$$InjectAdapter() {
        super("com.velvadex.android.analytics.GoogleTagManagerWrapper", "members/com.velvadex.android.analytics.GoogleTagManagerWrapper", true, GoogleTagManagerWrapper.class);
    }

    @Override
    public GoogleTagManagerWrapper get() {
        // The constructor takes no arguments and no members are injected, so the wrapper is simply
        // created.
        GoogleTagManagerWrapper result = new GoogleTagManagerWrapper();
        return result;
    }
}
