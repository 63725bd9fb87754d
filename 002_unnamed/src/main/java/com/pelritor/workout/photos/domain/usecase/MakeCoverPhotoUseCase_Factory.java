package com.pelritor.workout.photos.domain.usecase;

import unnamed.CoverPhotoUseCaseHolder;
import dagger.internal.Factory;

/**
 * Has no dependencies, so create() hands back a single shared factory instead of a new one.
 */
public final class MakeCoverPhotoUseCase_Factory implements Factory {
    @Override
    public MakeCoverPhotoUseCase get() {
        return newInstance();
    }

    public static MakeCoverPhotoUseCase_Factory create() {
        // Always the same object; safe to share since the factory holds no fields.
        return CoverPhotoUseCaseHolder.coverPhotoUseCaseFactory;
    }

    public static MakeCoverPhotoUseCase newInstance() {
        return new MakeCoverPhotoUseCase();
    }
}
