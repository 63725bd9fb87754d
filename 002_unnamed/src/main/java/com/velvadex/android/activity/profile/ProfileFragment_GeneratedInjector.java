package com.velvadex.android.activity.profile;

/**
 * Per-fragment injection entry point for ProfileFragment, implemented by the generated component.
 */
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
