/*
 * Holds the fully qualified class name of CoachingTrainingPlanIntervalsViewModel as a string key
 * for the KeyModule entry.
 */
package com.velvadex.android.activity.settings.workoutsettings.coaching.viewmodel;

public abstract class CoachingTrainingPlanIntervalsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.settings.workoutsettings.coaching.viewmodel.CoachingTrainingPlanIntervalsViewModel";
}
