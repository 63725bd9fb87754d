package com.velvadex.android.activity.login;

/**
 * Injection hook for PickYourPathFragment, which its Hilt base (unnamed.BaseViewFragment) calls.
 */
public interface PickYourPathFragment_GeneratedInjector {
  void injectPickYourPathFragment(PickYourPathFragment pickYourPathFragment);
}
