package com.velvadex.android.activity.challenge.friendchallenge.fragment;

/**
 * Per-fragment injection entry point for FriendChallengeLeaderboardFragment, implemented by the generated component.
 */
public interface FriendChallengeLeaderboardFragment_GeneratedInjector {
  void injectFriendChallengeLeaderboardFragment(FriendChallengeLeaderboardFragment friendChallengeLeaderboardFragment);
}
