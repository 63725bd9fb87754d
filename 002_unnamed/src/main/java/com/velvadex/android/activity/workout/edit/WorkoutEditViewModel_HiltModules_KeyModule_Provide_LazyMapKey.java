/*
 * Exposes WorkoutEditViewModel's fully qualified class name as a mutable static string.
 */
package com.velvadex.android.activity.workout.edit;

public abstract class WorkoutEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.workout.edit.WorkoutEditViewModel";
}
