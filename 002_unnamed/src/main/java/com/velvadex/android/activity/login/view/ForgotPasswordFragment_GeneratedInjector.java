/*
 * Declares the method a component implements to inject a ForgotPasswordFragment.
 */
package com.velvadex.android.activity.login.view;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
