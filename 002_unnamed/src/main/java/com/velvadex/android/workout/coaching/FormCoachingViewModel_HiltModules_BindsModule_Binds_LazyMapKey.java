package com.velvadex.android.workout.coaching;

/**
 * A class to store the lazy string mapkey of the class
 */
public abstract class FormCoachingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds the class's full name as a plain string, so a rename must change this value as well.
   */
  public static String lazyClassKeyName = "com.velvadex.android.workout.coaching.FormCoachingViewModel";
}
