/*
 * Declares the single method through which a WorkoutShareActivity receives its injected members.
 */
package com.pelritor.workout.share.presentation;

public interface WorkoutShareActivity_GeneratedInjector {
  void injectWorkoutShareActivity(WorkoutShareActivity workoutShareActivity);
}
