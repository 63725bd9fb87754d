/*
 * Holds the same fully qualified WorkoutEditViewModelOld class name string as the binds key.
 */
package com.velvadex.android.activity.workout.edit;

public abstract class WorkoutEditViewModelOld_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.workout.edit.WorkoutEditViewModelOld";
}
