/*
 * Supplies MakeCoverPhotoUseCase objects for Dagger; they need no dependencies, and get makes a
 * new one each call.
 */
package com.pelritor.workout.photos.domain.usecase;

import dagger.internal.Factory;

public final class MakeCoverPhotoUseCase_Factory implements Factory {
    @Override
    public MakeCoverPhotoUseCase get() {
        return newInstance();
    }

    public static MakeCoverPhotoUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MakeCoverPhotoUseCase newInstance() {
        return new MakeCoverPhotoUseCase();
    }

    /**
     * The JVM initializes this holder class once, on first use by create, so every create call
     * returns the same factory.
     */
    private static final class InstanceHolder {
        static final MakeCoverPhotoUseCase_Factory INSTANCE = new MakeCoverPhotoUseCase_Factory();
    }
}
