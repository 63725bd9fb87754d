/*
 * Builds CameraUriProviderImpl objects for dependency injection. create stores a Provider of
 * CameraManager. Each get() asks that provider for a CameraManager, casts it and hands it to
 * newInstance, which always calls the constructor anew.
 */
package com.velvadex.android.record.finish.photos;

import com.velvadex.android.record.CameraManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CameraUriProviderImpl_Factory implements Factory {
    private final Provider cameraManagerProvider;

    private CameraUriProviderImpl_Factory(Provider cameraManagerProvider) {
        this.cameraManagerProvider = cameraManagerProvider;
    }

    public static CameraUriProviderImpl_Factory create(Provider cameraManagerProvider) {
        return new CameraUriProviderImpl_Factory(cameraManagerProvider);
    }

    public static CameraUriProviderImpl newInstance(CameraManager cameraManager) {
        return new CameraUriProviderImpl(cameraManager);
    }

    @Override
    public CameraUriProviderImpl get() {
        // The cast fails with ClassCastException if the provider yields something other than a
        // CameraManager.
        return newInstance((CameraManager) this.cameraManagerProvider.get());
    }
}
