package com.velvadex.android.record.popups.content;

/**
 * Injection hook for ChallengesContentFragment, through which it takes its fields.
 */
public interface ChallengesContentFragment_GeneratedInjector {
  void injectChallengesContentFragment(ChallengesContentFragment challengesContentFragment);
}
