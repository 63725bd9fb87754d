/*
 * Declares the one method through which a ConnectionDetailsFragment receives its dependencies.
 */
package com.velvadex.android.activity.device.connectiondetails;

public interface ConnectionDetailsFragment_GeneratedInjector {
  void injectConnectionDetailsFragment(ConnectionDetailsFragment fragment);
}
