package com.velvadex.android.activity.challenge.friendchallenge.fragment;

/**
 * Per-fragment injection entry point for FriendChallengeReviewFragment, implemented by the generated component.
 */
public interface FriendChallengeReviewFragment_GeneratedInjector {
  void injectFriendChallengeReviewFragment(FriendChallengeReviewFragment friendChallengeReviewFragment);
}
