package com.velvadex.android.activity.challenge.challengehome.fragment;

/**
 * Single entry point for setting the injected fields of an ExploreChallengeFragment.
 */
public interface ExploreChallengeFragment_GeneratedInjector {
  void injectExploreChallengeFragment(ExploreChallengeFragment exploreChallengeFragment);
}
