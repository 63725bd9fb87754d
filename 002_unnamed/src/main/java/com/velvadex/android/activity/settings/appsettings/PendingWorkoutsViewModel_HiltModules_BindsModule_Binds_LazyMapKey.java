/*
 * Stores PendingWorkoutsViewModel's fully qualified class name in a public static string.
 */
package com.velvadex.android.activity.settings.appsettings;

public abstract class PendingWorkoutsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
	public static String lazyClassKeyName = "com.velvadex.android.activity.settings.appsettings.PendingWorkoutsViewModel";
}
