/*
 * Builds ComposerImageExporterImpl objects for Dagger from two providers, one for the Android
 * Context and one for a DispatcherProvider. Each get call asks both providers, Context first, and
 * hands the two results to newInstance.
 */
package com.pelritor.workout.photos.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComposerImageExporterImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider dispatcherProvider;

    private ComposerImageExporterImpl_Factory(Provider contextProvider, Provider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * The arguments must come in the order Context then DispatcherProvider. Both are raw Provider
     * types, so swapping them still compiles but makes get throw ClassCastException.
     */
    public static ComposerImageExporterImpl_Factory create(Provider contextProvider, Provider dispatcherProvider) {
        return new ComposerImageExporterImpl_Factory(contextProvider, dispatcherProvider);
    }

    public static ComposerImageExporterImpl newInstance(Context context, DispatcherProvider dispatcherProvider) {
        return new ComposerImageExporterImpl(context, dispatcherProvider);
    }

    @Override
    public ComposerImageExporterImpl get() {
        return newInstance((Context) this.contextProvider.get(), (DispatcherProvider) this.dispatcherProvider.get());
    }
}
