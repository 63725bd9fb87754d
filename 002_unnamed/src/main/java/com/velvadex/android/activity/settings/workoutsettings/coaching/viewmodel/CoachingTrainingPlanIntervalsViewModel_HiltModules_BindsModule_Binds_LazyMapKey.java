/*
 * Holds the fully qualified class name of CoachingTrainingPlanIntervalsViewModel as a string key
 * for the Binds entry.
 */
package com.velvadex.android.activity.settings.workoutsettings.coaching.viewmodel;

public abstract class CoachingTrainingPlanIntervalsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.settings.workoutsettings.coaching.viewmodel.CoachingTrainingPlanIntervalsViewModel";
}
