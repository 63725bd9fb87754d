/*
 * Creates ExportComposedImageUseCase objects for Dagger around a ComposerImageExporter. create
 * stores the exporter provider, and get asks it for an exporter every time a use case is built.
 * Tests or manual wiring can call newInstance with an exporter directly.
 */
package com.pelritor.workout.photos.domain.usecase;

import unnamed.ComposerImageExporter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ExportComposedImageUseCase_Factory implements Factory {
    private final Provider exporterProvider;

    private ExportComposedImageUseCase_Factory(Provider exporterProvider) {
        this.exporterProvider = exporterProvider;
    }

    public static ExportComposedImageUseCase_Factory create(Provider exporterProvider) {
        return new ExportComposedImageUseCase_Factory(exporterProvider);
    }

    public static ExportComposedImageUseCase newInstance(ComposerImageExporter composerImageExporter) {
        return new ExportComposedImageUseCase(composerImageExporter);
    }

    @Override
    public ExportComposedImageUseCase get() {
        // Because the provider is raw, a wrong value type fails only at this cast.
        return newInstance((ComposerImageExporter) this.exporterProvider.get());
    }
}
