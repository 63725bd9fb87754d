package com.velvadex.android.activity.settings.workoutsettings.delaytimer;

/**
 * The string must match the ViewModel's fully qualified class name, or the lookup by key will not
 * find it.
 */
public abstract class DelayTimerSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the key of this ViewModel in the lazy class-key map.
   */
  public static String lazyClassKeyName =
    "com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsViewModel";}
