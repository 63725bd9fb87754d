/*
 * Declares the hook the component calls to inject a DeviceConnectionFragment's fields.
 */
package com.velvadex.android.activity.device;

public interface DeviceConnectionFragment_GeneratedInjector {
  void injectDeviceConnectionFragment(DeviceConnectionFragment deviceConnectionFragment);
}
