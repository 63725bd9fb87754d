package com.pelritor.workout.photos.presentation;

/**
 * Entry point the component implements to fill the injected fields of a
 * WorkoutPhotoViewerActivity.
 */
public interface WorkoutPhotoViewerActivity_GeneratedInjector {
    void injectWorkoutPhotoViewerActivity(WorkoutPhotoViewerActivity workoutPhotoViewerActivity);
}
