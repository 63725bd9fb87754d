/*
 * Declares the hook that injects dependencies into a DeleteAccountWebViewFragment.
 */
package com.velvadex.android.activity.web;

public interface DeleteAccountWebViewFragment_GeneratedInjector {
  void injectDeleteAccountWebViewFragment(DeleteAccountWebViewFragment unsafeFragment);
}
