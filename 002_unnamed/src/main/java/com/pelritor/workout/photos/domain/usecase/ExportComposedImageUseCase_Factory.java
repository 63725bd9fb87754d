package com.pelritor.workout.photos.domain.usecase;

import unnamed.ComposerImageExporter;
import unnamed.Provider2;
import unnamed.z44;

/**
 * Creates a new ExportComposedImageUseCase per get(), wrapping the exporter returned by the
 * provider.
 */
public final class ExportComposedImageUseCase_Factory implements z44 {
    private final Provider2 exporterProvider;

    private ExportComposedImageUseCase_Factory(Provider2 provider2) {
        this.exporterProvider = provider2;
    }

    public static ExportComposedImageUseCase_Factory create(Provider2 provider2) {
        return new ExportComposedImageUseCase_Factory(provider2);
    }

    public static ExportComposedImageUseCase newInstance(ComposerImageExporter composerImageExporter) {
        return new ExportComposedImageUseCase(composerImageExporter);
    }

    @Override
    public ExportComposedImageUseCase get() {
        // The exporter is resolved per call, so scoping of ComposerImageExporter decides whether
        // use cases share it.
        return newInstance((ComposerImageExporter) this.exporterProvider.get());
    }
}
