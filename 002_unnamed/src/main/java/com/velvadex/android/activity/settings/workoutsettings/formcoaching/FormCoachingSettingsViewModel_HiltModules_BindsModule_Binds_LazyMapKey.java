package com.velvadex.android.activity.settings.workoutsettings.formcoaching;

/**
 * The string must match the ViewModel's fully qualified class name, or the lookup by key will not
 * find it.
 */
public abstract class FormCoachingSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the key of this ViewModel in the lazy class-key map.
   */
  public static String lazyClassKeyName =
    "com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsViewModel";}
