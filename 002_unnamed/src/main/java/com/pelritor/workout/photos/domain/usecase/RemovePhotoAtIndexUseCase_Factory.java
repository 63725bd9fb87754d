package com.pelritor.workout.photos.domain.usecase;

import unnamed.Provider2;
import unnamed.WorkoutPhotosRepository;
import unnamed.z44;

/**
 * Builds a new RemovePhotoAtIndexUseCase per get(), wrapping the repository supplied at that
 * moment.
 */
public final class RemovePhotoAtIndexUseCase_Factory implements z44 {
    private final Provider2 repositoryProvider;

    private RemovePhotoAtIndexUseCase_Factory(Provider2 provider2) {
        this.repositoryProvider = provider2;
    }

    public static RemovePhotoAtIndexUseCase_Factory create(Provider2 provider2) {
        return new RemovePhotoAtIndexUseCase_Factory(provider2);
    }

    public static RemovePhotoAtIndexUseCase newInstance(WorkoutPhotosRepository workoutPhotosRepository) {
        return new RemovePhotoAtIndexUseCase(workoutPhotosRepository);
    }

    @Override
    public RemovePhotoAtIndexUseCase get() {
        // Shares the repository only if the provider itself returns a scoped instance.
        return newInstance((WorkoutPhotosRepository) this.repositoryProvider.get());
    }
}
