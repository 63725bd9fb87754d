package com.velvadex.android.debug;

/**
 * Per-fragment injection entry point for DebugSettingsFragment, implemented by the generated
 * component.
 */
public interface DebugSettingsFragment_GeneratedInjector {
  void injectDebugSettingsFragment(DebugSettingsFragment debugSettingsFragment);
}
