/*
 * Declares a single injection entry point that takes an HrConnectFragment.
 */
package com.velvadex.android.activity.device.heartrate;

public interface HrConnectFragment_GeneratedInjector {
  void injectHrConnectFragment(HrConnectFragment hrConnectFragment);
}
