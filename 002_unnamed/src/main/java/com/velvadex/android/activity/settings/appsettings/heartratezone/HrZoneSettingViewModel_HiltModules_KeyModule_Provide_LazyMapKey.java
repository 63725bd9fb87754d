/*
 * Holds the fully qualified HrZoneSettingViewModel class name as the string key used for the
 * KeyModule provision.
 */
package com.velvadex.android.activity.settings.appsettings.heartratezone;

public abstract class HrZoneSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.velvadex.android.activity.settings.appsettings.heartratezone.HrZoneSettingViewModel";
}
