/*
 * Declares the method a component implements to inject a LoginFragment.
 */
package com.velvadex.android.activity.login.view;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
