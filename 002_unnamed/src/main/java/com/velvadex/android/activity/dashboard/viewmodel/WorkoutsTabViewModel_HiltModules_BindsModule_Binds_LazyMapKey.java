/*
 * Holds WorkoutsTabViewModel's fully qualified class name as a string for the BindsModule
 * class-key entry.
 */
package com.velvadex.android.activity.dashboard.viewmodel;

public abstract class WorkoutsTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.dashboard.viewmodel.WorkoutsTabViewModel";
}
