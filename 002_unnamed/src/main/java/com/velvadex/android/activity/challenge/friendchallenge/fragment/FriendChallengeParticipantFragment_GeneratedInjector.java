package com.velvadex.android.activity.challenge.friendchallenge.fragment;

/**
 * Per-fragment injection entry point for FriendChallengeParticipantFragment, implemented by the generated component.
 */
public interface FriendChallengeParticipantFragment_GeneratedInjector {
  void injectFriendChallengeParticipantFragment(FriendChallengeParticipantFragment friendChallengeParticipantFragment);
}
