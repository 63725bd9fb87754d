/*
 * Declares the method a component implements to inject dependencies into a
 * DelayTimerSettingsFragment.
 */
package com.velvadex.android.activity.settings.workoutsettings.delaytimer;

public interface DelayTimerSettingsFragment_GeneratedInjector {
  void injectDelayTimerSettingsFragment(DelayTimerSettingsFragment delayTimerSettingsFragment);
}
