/*
 * Declares the method through which Dagger injects a WorkoutPhotoListActivity.
 */
package com.pelritor.workout.photos.presentation;

public interface WorkoutPhotoListActivity_GeneratedInjector {
    void injectWorkoutPhotoListActivity(WorkoutPhotoListActivity workoutPhotoListActivity);
}
