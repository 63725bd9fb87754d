package com.pelritor.workout.photos.presentation;

/**
 * Entry point the component implements to fill the injected fields of a WorkoutPhotosActivity.
 */
public interface WorkoutPhotosActivity_GeneratedInjector {
    void injectWorkoutPhotosActivity(WorkoutPhotosActivity workoutPhotosActivity);
}
