package com.velvadex.android.record.popups.content;

/**
 * Injection hook for WorkoutRoutineContentFragment, through which it takes its fields.
 */
public interface WorkoutRoutineContentFragment_GeneratedInjector {
  void injectWorkoutRoutineContentFragment(WorkoutRoutineContentFragment workoutRoutineContentFragment);
}
