/*
 * Holds ChallengeWebDetailViewModel's fully qualified class name as a string key for KeyModule's
 * provide.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel;

public abstract class ChallengeWebDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeWebDetailViewModel";
}
