package com.pelritor.workout.photos.domain.usecase;

import unnamed.RemovePhotoFactoryHolder;
import dagger.internal.Factory;

/**
 * Has no dependencies; create() returns the shared holder instance.
 */
public final class RemovePhotoFromSelectionUseCase_Factory implements Factory {
    @Override
    public RemovePhotoFromSelectionUseCase get() {
        return newInstance();
    }

    public static RemovePhotoFromSelectionUseCase_Factory create() {
        // Always the same object, because the factory is stateless.
        return RemovePhotoFactoryHolder.removePhotoFromSelectionUseCaseFactory;
    }

    public static RemovePhotoFromSelectionUseCase newInstance() {
        return new RemovePhotoFromSelectionUseCase();
    }
}
