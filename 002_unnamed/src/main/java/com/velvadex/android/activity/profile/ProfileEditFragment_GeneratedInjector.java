package com.velvadex.android.activity.profile;

/**
 * Per-fragment injection entry point for ProfileEditFragment, implemented by the generated component.
 */
public interface ProfileEditFragment_GeneratedInjector {
  void injectProfileEditFragment(ProfileEditFragment profileEditFragment);
}
