package com.velvadex.android.activity.challenge.friendchallenge.fragment;

/**
 * Per-fragment injection entry point for FriendChallengeSelectFriendsFragment, implemented by the generated component.
 */
public interface FriendChallengeSelectFriendsFragment_GeneratedInjector {
  void injectFriendChallengeSelectFriendsFragment(FriendChallengeSelectFriendsFragment friendChallengeSelectFriendsFragment);
}
