package com.velvadex.android.activity.challenge.friendchallenge.fragment;

/**
 * Per-fragment injection entry point for FriendChallengeDetailsFragment, implemented by the generated component.
 */
public interface FriendChallengeDetailsFragment_GeneratedInjector {
  void injectFriendChallengeDetailsFragment(FriendChallengeDetailsFragment friendChallengeDetailsFragment);
}
