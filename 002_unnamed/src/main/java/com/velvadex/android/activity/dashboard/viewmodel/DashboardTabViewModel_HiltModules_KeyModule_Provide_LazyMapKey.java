/*
 * Holds DashboardTabViewModel's fully qualified class name as a string for the KeyModule class-key
 * entry.
 */
package com.velvadex.android.activity.dashboard.viewmodel;

public abstract class DashboardTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.dashboard.viewmodel.DashboardTabViewModel";
}
