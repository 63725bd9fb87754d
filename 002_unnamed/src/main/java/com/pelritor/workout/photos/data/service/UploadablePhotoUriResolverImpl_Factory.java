package com.pelritor.workout.photos.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds UploadablePhotoUriResolverImpl from a Context and a DispatcherProvider, looked up fresh
 * on every get().
 */
public final class UploadablePhotoUriResolverImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider dispatcherProvider;

    private UploadablePhotoUriResolverImpl_Factory(Provider provider2, Provider provider22) {
        this.contextProvider = provider2;
        this.dispatcherProvider = provider22;
    }

    public static UploadablePhotoUriResolverImpl_Factory create(Provider provider2, Provider provider22) {
        return new UploadablePhotoUriResolverImpl_Factory(provider2, provider22);
    }

    /**
     * The Context goes first and the DispatcherProvider second; swapping the providers passed to
     * create() would break the casts in get().
     */
    public static UploadablePhotoUriResolverImpl newInstance(Context context, DispatcherProvider dispatcherProvider2) {
        return new UploadablePhotoUriResolverImpl(context, dispatcherProvider2);
    }

    @Override
    public UploadablePhotoUriResolverImpl get() {
        // The casts throw ClassCastException if either provider is bound to the wrong type.
        return newInstance((Context) this.contextProvider.get(), (DispatcherProvider) this.dispatcherProvider.get());
    }
}
