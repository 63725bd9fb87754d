/*
 * Holds the same class-name string as its BindsModule counterpart, here paired with KeyModule's
 * provide.
 */
package com.velvadex.android.activity.settings.appsettings;

public abstract class PendingWorkoutsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
	public static String lazyClassKeyName = "com.velvadex.android.activity.settings.appsettings.PendingWorkoutsViewModel";
}
