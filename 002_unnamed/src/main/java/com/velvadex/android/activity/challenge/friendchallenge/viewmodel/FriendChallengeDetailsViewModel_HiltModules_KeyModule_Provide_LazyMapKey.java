/*
 * Carries the same class name as the BindsModule key, so both entries point at one view model.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

public abstract class FriendChallengeDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel";
}
