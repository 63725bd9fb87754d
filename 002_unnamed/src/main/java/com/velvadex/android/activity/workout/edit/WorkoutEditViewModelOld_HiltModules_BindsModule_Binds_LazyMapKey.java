/*
 * Holds the fully qualified class name of WorkoutEditViewModelOld as a plain string.
 */
package com.velvadex.android.activity.workout.edit;

public abstract class WorkoutEditViewModelOld_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.workout.edit.WorkoutEditViewModelOld";
}
