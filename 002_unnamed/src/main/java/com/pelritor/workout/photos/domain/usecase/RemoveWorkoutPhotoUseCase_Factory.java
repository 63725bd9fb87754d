/*
 * Creates RemoveWorkoutPhotoUseCase objects for Dagger, each built around a
 * WorkoutPhotosRepository. create keeps the provider. get asks it for a repository on every call,
 * so sharing depends on how that provider is scoped. newInstance takes the repository directly.
 */
package com.pelritor.workout.photos.domain.usecase;

import javax.inject.Provider;
import unnamed.WorkoutPhotosRepository;
import dagger.internal.Factory;

public final class RemoveWorkoutPhotoUseCase_Factory implements Factory {
    private final Provider repositoryProvider;

    private RemoveWorkoutPhotoUseCase_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RemoveWorkoutPhotoUseCase_Factory create(Provider repositoryProvider) {
        return new RemoveWorkoutPhotoUseCase_Factory(repositoryProvider);
    }

    public static RemoveWorkoutPhotoUseCase newInstance(WorkoutPhotosRepository workoutPhotosRepository) {
        return new RemoveWorkoutPhotoUseCase(workoutPhotosRepository);
    }

    @Override
    public RemoveWorkoutPhotoUseCase get() {
        // A provider of the wrong type throws ClassCastException here, since the field is untyped.
        return newInstance((WorkoutPhotosRepository) this.repositoryProvider.get());
    }
}
