/*
 * Declares one method that fills the injected fields of a given
 * DataPrivacyConsentSaveFailureAlertDialogFragment in place.
 */
package com.velvadex.android.activity.dataprivacy;

public interface DataPrivacyConsentSaveFailureAlertDialogFragment_GeneratedInjector {
  void injectDataPrivacyConsentSaveFailureAlertDialogFragment(
      DataPrivacyConsentSaveFailureAlertDialogFragment dataPrivacyConsentSaveFailureAlertDialogFragment);
}
