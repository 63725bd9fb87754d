/*
 * Holds the fully qualified HrZoneSettingViewModel class name as the string key used for the
 * BindsModule binding.
 */
package com.velvadex.android.activity.settings.appsettings.heartratezone;

public abstract class HrZoneSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.velvadex.android.activity.settings.appsettings.heartratezone.HrZoneSettingViewModel";
}
