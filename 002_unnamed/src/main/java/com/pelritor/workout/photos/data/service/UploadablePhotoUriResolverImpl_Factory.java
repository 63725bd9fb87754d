/*
 * Builds UploadablePhotoUriResolverImpl objects for Dagger from a Context provider and a
 * DispatcherProvider provider. create stores both. get reads them in that order on every call and
 * passes the results to newInstance, which can also be called with values already in hand.
 */
package com.pelritor.workout.photos.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UploadablePhotoUriResolverImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider dispatcherProvider;

    private UploadablePhotoUriResolverImpl_Factory(Provider contextProvider, Provider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Provider order matters: the context comes first and the dispatcher second. The raw types let
     * a swapped pair compile, and it then fails with ClassCastException only when get runs.
     */
    public static UploadablePhotoUriResolverImpl_Factory create(Provider contextProvider, Provider dispatcherProvider) {
        return new UploadablePhotoUriResolverImpl_Factory(contextProvider, dispatcherProvider);
    }

    public static UploadablePhotoUriResolverImpl newInstance(Context context, DispatcherProvider dispatcherProvider) {
        return new UploadablePhotoUriResolverImpl(context, dispatcherProvider);
    }

    @Override
    public UploadablePhotoUriResolverImpl get() {
        return newInstance((Context) this.contextProvider.get(), (DispatcherProvider) this.dispatcherProvider.get());
    }
}
