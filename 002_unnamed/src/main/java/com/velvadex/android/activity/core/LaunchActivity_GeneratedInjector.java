/*
 * Declares the one method a component uses to fill a LaunchActivity.
 */
package com.velvadex.android.activity.core;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
