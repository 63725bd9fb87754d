/*
 * Declares the method a component implements to inject a SignUpFragment.
 */
package com.velvadex.android.activity.login.view;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
