package com.velvadex.android.activity.challenge.challengehome.fragment;

/**
 * Per-fragment injection entry point for ChallengeHomeFragment, implemented by the generated component.
 */
public interface ChallengeHomeFragment_GeneratedInjector {
  void injectChallengeHomeFragment(ChallengeHomeFragment challengeHomeFragment);
}
