/*
 * Names FriendChallengeLeaderboardViewModel by its fully qualified class name, stored as a static
 * string key.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

public abstract class FriendChallengeLeaderboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel";
}
