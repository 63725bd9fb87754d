/*
 * Declares the injection entry point that JoinBetaWebViewFragment.inject() calls on its fragment
 * component.
 */
package com.velvadex.android.activity.web;

public interface JoinBetaWebViewFragment_GeneratedInjector {
  void injectJoinBetaWebViewFragment(JoinBetaWebViewFragment aJoinBetaWebViewFragment);
}
