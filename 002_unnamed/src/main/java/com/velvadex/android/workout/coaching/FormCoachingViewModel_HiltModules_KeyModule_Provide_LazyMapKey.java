package com.velvadex.android.workout.coaching;

/**
 * A class to store the lazy string mapkey of the class
 */
public abstract class FormCoachingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the key in the BindsModule key class, or the two entries will not match.
   */
  public static String lazyClassKeyName = "com.velvadex.android.workout.coaching.FormCoachingViewModel";
}
