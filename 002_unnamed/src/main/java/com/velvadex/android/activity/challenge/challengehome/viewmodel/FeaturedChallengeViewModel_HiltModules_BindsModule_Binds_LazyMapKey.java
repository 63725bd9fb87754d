/*
 * Holds FeaturedChallengeViewModel's fully qualified class name as a string key for the binds
 * method.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel;

public abstract class FeaturedChallengeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.challenge.challengehome.viewmodel.FeaturedChallengeViewModel";
}
