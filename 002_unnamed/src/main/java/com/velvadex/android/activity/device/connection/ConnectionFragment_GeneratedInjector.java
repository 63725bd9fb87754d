/*
 * Declares the hook through which a component injects a ConnectionFragment's fields.
 */
package com.velvadex.android.activity.device.connection;

public interface ConnectionFragment_GeneratedInjector {
  void injectConnectionFragment(ConnectionFragment connectionFragment);
}
