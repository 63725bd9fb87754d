/*
 * Declares the injection entry point for WebViewFragment on a fragment component.
 */
package com.velvadex.android.activity.web;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment aWebViewFragment);
}
