/*
 * Declares the method that fills a WorkoutAnalysisFragment's injected fields.
 */
package com.velvadex.android.workout;

public interface WorkoutAnalysisFragment_GeneratedInjector {
  void injectWorkoutAnalysisFragment(WorkoutAnalysisFragment workoutAnalysisFragment);
}
