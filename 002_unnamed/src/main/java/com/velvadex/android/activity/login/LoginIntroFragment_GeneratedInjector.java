/*
 * Declares the one method through which a LoginIntroFragment receives its dependencies.
 */
package com.velvadex.android.activity.login;

public interface LoginIntroFragment_GeneratedInjector {
  void injectLoginIntroFragment(
      LoginIntroFragment loginIntroFragment);
}
