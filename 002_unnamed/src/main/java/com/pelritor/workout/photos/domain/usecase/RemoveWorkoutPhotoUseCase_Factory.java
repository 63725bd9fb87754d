package com.pelritor.workout.photos.domain.usecase;

import unnamed.Provider2;
import unnamed.WorkoutPhotosRepository;
import unnamed.z44;

/**
 * Builds RemoveWorkoutPhotoUseCase around the WorkoutPhotosRepository obtained on each call.
 */
public final class RemoveWorkoutPhotoUseCase_Factory implements z44 {
    private final Provider2 repositoryProvider;

    private RemoveWorkoutPhotoUseCase_Factory(Provider2 provider2) {
        this.repositoryProvider = provider2;
    }

    public static RemoveWorkoutPhotoUseCase_Factory create(Provider2 provider2) {
        return new RemoveWorkoutPhotoUseCase_Factory(provider2);
    }

    public static RemoveWorkoutPhotoUseCase newInstance(WorkoutPhotosRepository workoutPhotosRepository) {
        return new RemoveWorkoutPhotoUseCase(workoutPhotosRepository);
    }

    @Override
    public RemoveWorkoutPhotoUseCase get() {
        // The repository is looked up per call rather than captured when the factory is built.
        return newInstance((WorkoutPhotosRepository) this.repositoryProvider.get());
    }
}
