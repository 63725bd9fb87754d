/*
 * Declares one method that takes a PrivacySettingsFragment to inject its members.
 */
package com.velvadex.android.activity.settings.appsettings;

public interface PrivacySettingsFragment_GeneratedInjector {
  void injectPrivacySettingsFragment(PrivacySettingsFragment privacySettingsFragment);
}
