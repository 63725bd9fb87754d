package com.velvadex.android.record.popups.content;

/**
 * Injection hook for ChallengeInterstitialContentFragment, through which it takes its fields.
 */
public interface ChallengeInterstitialContentFragment_GeneratedInjector {
  void injectChallengeInterstitialContentFragment(ChallengeInterstitialContentFragment challengeInterstitialContentFragment);
}
