/*
 * Holds the fully qualified SettingsViewModel class name as the string key for the KeyModule
 * provision.
 */
package com.velvadex.android.activity.settings.appsettings;

public abstract class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.velvadex.android.activity.settings.appsettings.SettingsViewModel";
}
