package com.velvadex.android.activity.notificationsettings;

/**
 * Holds the ViewModel's class name as a string so the map key can name it without loading the
 * class.
 */
public abstract class NotificationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /** Fully qualified name of the ViewModel, used as its lazy class key. */
    public static String lazyClassKeyName = "com.velvadex.android.activity.notificationsettings.NotificationSettingsViewModel";
}
