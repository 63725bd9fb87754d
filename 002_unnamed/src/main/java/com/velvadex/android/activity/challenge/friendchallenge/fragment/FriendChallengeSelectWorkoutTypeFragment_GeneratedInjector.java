package com.velvadex.android.activity.challenge.friendchallenge.fragment;

/**
 * Per-fragment injection entry point for FriendChallengeSelectWorkoutTypeFragment, implemented by the generated component.
 */
public interface FriendChallengeSelectWorkoutTypeFragment_GeneratedInjector {
  void injectFriendChallengeSelectWorkoutTypeFragment(FriendChallengeSelectWorkoutTypeFragment friendChallengeSelectWorkoutTypeFragment);
}
