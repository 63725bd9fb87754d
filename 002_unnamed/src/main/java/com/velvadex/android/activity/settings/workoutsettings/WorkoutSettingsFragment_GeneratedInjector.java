/*
 * Declares the one method through which a component fills a WorkoutSettingsFragment's injected
 * fields.
 */
package com.velvadex.android.activity.settings.workoutsettings;

public interface WorkoutSettingsFragment_GeneratedInjector {
  void injectWorkoutSettingsFragment(WorkoutSettingsFragment workoutSettingsFragment);
}
