/*
 * Holds ChallengeHomeViewModel's fully qualified class name as a string key for the binds method.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel;

public abstract class ChallengeHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel";
}
