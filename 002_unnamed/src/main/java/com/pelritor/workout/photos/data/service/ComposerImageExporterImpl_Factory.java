package com.pelritor.workout.photos.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies ComposerImageExporterImpl with a Context and a DispatcherProvider, both resolved lazily
 * when get() runs rather than when the factory is built.
 */
public final class ComposerImageExporterImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider dispatcherProvider;

    private ComposerImageExporterImpl_Factory(Provider provider2, Provider provider22) {
        this.contextProvider = provider2;
        this.dispatcherProvider = provider22;
    }

    public static ComposerImageExporterImpl_Factory create(Provider provider2, Provider provider22) {
        return new ComposerImageExporterImpl_Factory(provider2, provider22);
    }

    /**
     * Argument order matters: the Context comes first and the DispatcherProvider second, matching
     * the constructor of ComposerImageExporterImpl.
     */
    public static ComposerImageExporterImpl newInstance(Context context, DispatcherProvider dispatcherProvider2) {
        return new ComposerImageExporterImpl(context, dispatcherProvider2);
    }

    @Override
    public ComposerImageExporterImpl get() {
        // Both providers are queried on each call, so no two exporters are guaranteed to share the
        // same dispatcher instance.
        return newInstance((Context) this.contextProvider.get(), (DispatcherProvider) this.dispatcherProvider.get());
    }
}
