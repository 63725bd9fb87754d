/*
 * Declares one method that injects dependencies into a given WorkoutDetailsFragment.
 */
package com.velvadex.android.workout;

public interface WorkoutDetailsFragment_GeneratedInjector {
  void injectWorkoutDetailsFragment(WorkoutDetailsFragment workoutDetailsFragment);
}
