/*
 * Holds DashboardPagerViewModel's fully qualified class name as a string for the KeyModule
 * class-key entry.
 */
package com.velvadex.android.activity.dashboard.viewmodel;

public abstract class DashboardPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.dashboard.viewmodel.DashboardPagerViewModel";
}
