package com.velvadex.android.debug;

/**
 * Injection hook for ChallengeInterstitialDebugFragment, through which it takes its fields.
 */
public interface ChallengeInterstitialDebugFragment_GeneratedInjector {
  void injectChallengeInterstitialDebugFragment(ChallengeInterstitialDebugFragment challengeInterstitialDebugFragment);
}
