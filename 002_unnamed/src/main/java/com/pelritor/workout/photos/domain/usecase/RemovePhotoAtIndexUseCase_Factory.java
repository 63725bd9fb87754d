/*
 * Creates RemovePhotoAtIndexUseCase objects for Dagger around a WorkoutPhotosRepository. create
 * stores the repository provider, and get queries it again for each use case. Whether the use
 * cases share one repository therefore depends on that provider. newInstance skips the provider
 * entirely.
 */
package com.pelritor.workout.photos.domain.usecase;

import javax.inject.Provider;
import unnamed.WorkoutPhotosRepository;
import dagger.internal.Factory;

public final class RemovePhotoAtIndexUseCase_Factory implements Factory {
    private final Provider repositoryProvider;

    private RemovePhotoAtIndexUseCase_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RemovePhotoAtIndexUseCase_Factory create(Provider repositoryProvider) {
        return new RemovePhotoAtIndexUseCase_Factory(repositoryProvider);
    }

    public static RemovePhotoAtIndexUseCase newInstance(WorkoutPhotosRepository workoutPhotosRepository) {
        return new RemovePhotoAtIndexUseCase(workoutPhotosRepository);
    }

    @Override
    public RemovePhotoAtIndexUseCase get() {
        // The raw provider type defers any type mismatch to this cast.
        return newInstance((WorkoutPhotosRepository) this.repositoryProvider.get());
    }
}
