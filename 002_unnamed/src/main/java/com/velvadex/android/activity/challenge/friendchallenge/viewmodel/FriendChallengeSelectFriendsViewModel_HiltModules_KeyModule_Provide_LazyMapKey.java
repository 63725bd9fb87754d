/*
 * Stores the select-friends view model's fully qualified class name as a string key for the key
 * module.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

public abstract class FriendChallengeSelectFriendsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel";
}
