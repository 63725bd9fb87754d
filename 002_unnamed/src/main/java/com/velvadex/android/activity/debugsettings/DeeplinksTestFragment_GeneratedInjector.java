/*
 * Lets a component inject the fields of a DeeplinksTestFragment instance.
 */
package com.velvadex.android.activity.debugsettings;

public interface DeeplinksTestFragment_GeneratedInjector {
  void injectDeeplinksTestFragment(DeeplinksTestFragment deeplinksTestFragment);
}
