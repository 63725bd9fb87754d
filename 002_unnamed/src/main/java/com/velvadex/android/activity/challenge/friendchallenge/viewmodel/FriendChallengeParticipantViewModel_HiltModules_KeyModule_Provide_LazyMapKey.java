/*
 * Stores the participant view model's class name as a string key for the key module's provide
 * method.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

public abstract class FriendChallengeParticipantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeParticipantViewModel";
}
