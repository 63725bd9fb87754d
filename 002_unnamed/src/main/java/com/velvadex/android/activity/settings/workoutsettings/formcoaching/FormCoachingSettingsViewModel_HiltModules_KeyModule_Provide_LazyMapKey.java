package com.velvadex.android.activity.settings.workoutsettings.formcoaching;

/**
 * This must equal the key string in the Binds class, so that the key entry and the binding point
 * to the same ViewModel.
 */
public abstract class FormCoachingSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name used as the key of this ViewModel in the lazy class-key map.
   */
  public static String lazyClassKeyName =
    "com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsViewModel";}
