package com.velvadex.android.activity.challenge.challengehistory.fragment;

/**
 * Per-fragment injection entry point for ChallengeHistoryFragment, implemented by the generated component.
 */
public interface ChallengeHistoryFragment_GeneratedInjector {
  void injectChallengeHistoryFragment(ChallengeHistoryFragment challengeHistoryFragment);
}
