/*
 * Declares the call a Dagger component uses to inject a MyChallengesFragment.
 */
package com.velvadex.android.activity.challenge.challengehome.fragment;

public interface MyChallengesFragment_GeneratedInjector {
  void injectMyChallengesFragment(MyChallengesFragment myChallengesFragment);
}
