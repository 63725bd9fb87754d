package com.velvadex.android.activity.notificationsettings;

/**
 * Must hold the same name as the BindsModule key so that both entries match.
 */
public abstract class NotificationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /** Fully qualified name of the ViewModel, used as its lazy class key. */
    public static String lazyClassKeyName = "com.velvadex.android.activity.notificationsettings.NotificationSettingsViewModel";
}
