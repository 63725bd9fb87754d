package com.velvadex.android.activity.challenge.challengehome.fragment;

/**
 * Single entry point for setting the injected fields of an FeaturedChallengeFragment.
 */
public interface FeaturedChallengeFragment_GeneratedInjector {
  void injectFeaturedChallengeFragment(FeaturedChallengeFragment featuredChallengeFragment);
}
