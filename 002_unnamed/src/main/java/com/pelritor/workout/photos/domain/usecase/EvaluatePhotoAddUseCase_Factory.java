/*
 * Creates EvaluatePhotoAddUseCase objects for Dagger, each given a PhotoSlotConfig that get pulls
 * from the stored provider on every call. newInstance builds one directly from a config the caller
 * already has.
 */
package com.pelritor.workout.photos.domain.usecase;

import javax.inject.Provider;
import unnamed.PhotoSlotConfig;
import dagger.internal.Factory;

public final class EvaluatePhotoAddUseCase_Factory implements Factory {
    private final Provider slotConfigProvider;

    private EvaluatePhotoAddUseCase_Factory(Provider slotConfigProvider) {
        this.slotConfigProvider = slotConfigProvider;
    }

    public static EvaluatePhotoAddUseCase_Factory create(Provider slotConfigProvider) {
        return new EvaluatePhotoAddUseCase_Factory(slotConfigProvider);
    }

    public static EvaluatePhotoAddUseCase newInstance(PhotoSlotConfig slotConfig) {
        return new EvaluatePhotoAddUseCase(slotConfig);
    }

    @Override
    public EvaluatePhotoAddUseCase get() {
        // A provider that yields a type other than PhotoSlotConfig makes this cast throw
        // ClassCastException.
        return newInstance((PhotoSlotConfig) this.slotConfigProvider.get());
    }
}
