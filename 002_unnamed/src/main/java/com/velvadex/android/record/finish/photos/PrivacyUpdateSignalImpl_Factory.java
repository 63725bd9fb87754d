/*
 * Builds PrivacyUpdateSignalImpl objects around a ShareStoryPrivacyListener. create keeps a
 * Provider of that listener, and each get() resolves it, casts it and passes it to newInstance,
 * which constructs a new signal every time.
 */
package com.velvadex.android.record.finish.photos;

import com.velvadex.android.social.ShareStoryPrivacyListener;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PrivacyUpdateSignalImpl_Factory implements Factory {
    private final Provider listenerProvider;

    private PrivacyUpdateSignalImpl_Factory(Provider listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    public static PrivacyUpdateSignalImpl_Factory create(Provider listenerProvider) {
        return new PrivacyUpdateSignalImpl_Factory(listenerProvider);
    }

    public static PrivacyUpdateSignalImpl newInstance(ShareStoryPrivacyListener shareStoryPrivacyListener) {
        return new PrivacyUpdateSignalImpl(shareStoryPrivacyListener);
    }

    @Override
    public PrivacyUpdateSignalImpl get() {
        // Whether successive signals share one listener depends on how the provider is scoped, not
        // on this factory.
        return newInstance((ShareStoryPrivacyListener) this.listenerProvider.get());
    }
}
