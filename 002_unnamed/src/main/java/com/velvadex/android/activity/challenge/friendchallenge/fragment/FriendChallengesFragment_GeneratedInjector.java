package com.velvadex.android.activity.challenge.friendchallenge.fragment;

/**
 * Single entry point for setting the injected fields of a FriendChallengesFragment.
 */
public interface FriendChallengesFragment_GeneratedInjector {
  void injectFriendChallengesFragment(FriendChallengesFragment friendChallengesFragment);
}
