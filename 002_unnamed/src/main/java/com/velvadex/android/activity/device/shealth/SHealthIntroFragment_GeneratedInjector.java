/*
 * Declares a single injection entry point that takes an SHealthIntroFragment.
 */
package com.velvadex.android.activity.device.shealth;

public interface SHealthIntroFragment_GeneratedInjector {
  void injectSHealthIntroFragment(SHealthIntroFragment sHealthIntroFragment);
}
