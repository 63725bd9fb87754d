/*
 * Declares one method that takes a PrivacyOptionsDialog to inject its members.
 */
package com.velvadex.android.activity.settings.appsettings;

public interface PrivacyOptionsDialog_GeneratedInjector {
  void injectPrivacyOptionsDialog(PrivacyOptionsDialog privacyOptionsDialog);
}
