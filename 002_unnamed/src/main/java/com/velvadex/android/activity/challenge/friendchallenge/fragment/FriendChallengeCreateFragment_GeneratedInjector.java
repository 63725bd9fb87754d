package com.velvadex.android.activity.challenge.friendchallenge.fragment;

/**
 * Per-fragment injection entry point for FriendChallengeCreateFragment, implemented by the generated component.
 */
public interface FriendChallengeCreateFragment_GeneratedInjector {
  void injectFriendChallengeCreateFragment(FriendChallengeCreateFragment friendChallengeCreateFragment);
}
