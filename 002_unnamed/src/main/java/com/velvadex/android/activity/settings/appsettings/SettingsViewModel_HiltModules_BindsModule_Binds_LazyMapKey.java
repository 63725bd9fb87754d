/*
 * Holds the fully qualified SettingsViewModel class name as the string key for the BindsModule
 * binding.
 */
package com.velvadex.android.activity.settings.appsettings;

public abstract class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.velvadex.android.activity.settings.appsettings.SettingsViewModel";
}
