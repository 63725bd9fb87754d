/*
 * Declares the single method that injects a BaseDialogFragment's dependencies.
 */
package com.velvadex.android.config;

public interface BaseDialogFragment_GeneratedInjector {
  void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
