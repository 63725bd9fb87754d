package com.pelritor.workout.photos.domain.usecase;

import unnamed.RemovePhotoFromSelectionUseCaseFactoryHolder;
import unnamed.z44;

/**
 * Has no dependencies; create() returns the shared holder instance.
 */
public final class RemovePhotoFromSelectionUseCase_Factory implements z44 {
    @Override
    public RemovePhotoFromSelectionUseCase get() {
        return newInstance();
    }

    public static RemovePhotoFromSelectionUseCase_Factory create() {
        // Always the same object, because the factory is stateless.
        return RemovePhotoFromSelectionUseCaseFactoryHolder.instance;
    }

    public static RemovePhotoFromSelectionUseCase newInstance() {
        return new RemovePhotoFromSelectionUseCase();
    }
}
