/*
 * Holds the view model's fully qualified class name as a string key, in a mutable public static
 * field.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

public abstract class TrainingPlanEmptyStateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateViewModel";
}
