package com.pelritor.workout.photos.domain.usecase;

import unnamed.MakeCoverPhotoUseCaseFactoryHolder;
import unnamed.z44;

/**
 * Has no dependencies, so create() hands back a single shared factory instead of a new one.
 */
public final class MakeCoverPhotoUseCase_Factory implements z44 {
    @Override
    public MakeCoverPhotoUseCase get() {
        return newInstance();
    }

    public static MakeCoverPhotoUseCase_Factory create() {
        // Always the same object; safe to share since the factory holds no fields.
        return MakeCoverPhotoUseCaseFactoryHolder.instance;
    }

    public static MakeCoverPhotoUseCase newInstance() {
        return new MakeCoverPhotoUseCase();
    }
}
