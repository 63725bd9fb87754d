/*
 * Holds the same fully qualified name as the BindsModule key, so both entries refer to one class.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

public abstract class FriendChallengeCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel";
}
