package com.velvadex.android.record.finish.photos;

import com.velvadex.android.social.ShareStoryPrivacyListener;

import unnamed.ao9;
import unnamed.z44;

/**
 * Each get() wraps the listener obtained from the provider in a new PrivacyUpdateSignalImpl;
 * whether signals share a listener depends on that provider.
 */
public final class PrivacyUpdateSignalImpl_Factory implements z44 {
    private final ao9 listenerProvider;

    private PrivacyUpdateSignalImpl_Factory(ao9 listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    public static PrivacyUpdateSignalImpl_Factory create(ao9 listenerProvider) {
        return new PrivacyUpdateSignalImpl_Factory(listenerProvider);
    }

    public static PrivacyUpdateSignalImpl newInstance(ShareStoryPrivacyListener shareStoryPrivacyListener) {
        return new PrivacyUpdateSignalImpl(shareStoryPrivacyListener);
    }

    @Override
    public PrivacyUpdateSignalImpl get() {
        // The listener is fetched on every call rather than once when the factory is built.
        return newInstance((ShareStoryPrivacyListener) this.listenerProvider.get());
    }
}
