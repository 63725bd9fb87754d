/*
 * Declares one method that takes a SettingsFragment to inject its members.
 */
package com.velvadex.android.activity.settings.appsettings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
