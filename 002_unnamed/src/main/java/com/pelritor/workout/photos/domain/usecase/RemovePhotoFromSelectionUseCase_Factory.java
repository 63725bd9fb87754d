/*
 * Supplies RemovePhotoFromSelectionUseCase objects for Dagger with no dependencies. get returns a
 * new object each time, while create always returns one factory.
 */
package com.pelritor.workout.photos.domain.usecase;

import dagger.internal.Factory;

public final class RemovePhotoFromSelectionUseCase_Factory implements Factory {
    @Override
    public RemovePhotoFromSelectionUseCase get() {
        return newInstance();
    }

    public static RemovePhotoFromSelectionUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RemovePhotoFromSelectionUseCase newInstance() {
        return new RemovePhotoFromSelectionUseCase();
    }

    /**
     * Initialized lazily by the JVM on the first create call and only once, which keeps the
     * factory a single instance without locking.
     */
    private static final class InstanceHolder {
        static final RemovePhotoFromSelectionUseCase_Factory INSTANCE = new RemovePhotoFromSelectionUseCase_Factory();
    }
}
