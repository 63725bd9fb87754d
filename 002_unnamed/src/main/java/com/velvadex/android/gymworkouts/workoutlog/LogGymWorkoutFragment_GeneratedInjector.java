/*
 * Declares one method that takes a LogGymWorkoutFragment for injection.
 */
package com.velvadex.android.gymworkouts.workoutlog;

public interface LogGymWorkoutFragment_GeneratedInjector {
  void injectLogGymWorkoutFragment(LogGymWorkoutFragment logGymWorkoutFragment);
}
