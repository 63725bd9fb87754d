/*
 * Builds AppUpdateStatusPortImpl objects around a VersionManager taken from a provider; each get()
 * call constructs a new instance.
 */
package com.velvadex.android.activity.notifications.bridge;

import com.velvadex.android.device.VersionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppUpdateStatusPortImpl_Factory implements Factory {
    private final Provider versionManagerProvider;

    private AppUpdateStatusPortImpl_Factory(Provider versionManagerProvider) {
        this.versionManagerProvider = versionManagerProvider;
    }

    public static AppUpdateStatusPortImpl_Factory create(Provider versionManagerProvider) {
        return new AppUpdateStatusPortImpl_Factory(versionManagerProvider);
    }

    public static AppUpdateStatusPortImpl newInstance(VersionManager versionManager) {
        return new AppUpdateStatusPortImpl(versionManager);
    }

    @Override
    public AppUpdateStatusPortImpl get() {
        // The raw provider's value is cast to VersionManager here, so a provider of another type
        // fails at this line with ClassCastException.
        return newInstance((VersionManager)versionManagerProvider.get());
    }
}
