/*
 * Sets the field-injected dependencies of GetUnacceptedConsentsStatusTask: a context, the consents
 * manager and a provider for the save-failure dialog fragment. injectMembers resolves the first
 * two to values and passes the third on as a provider. The task's factory also calls these static
 * setters. The dispatcher is not set here because the task receives it through its constructor.
 */
package com.velvadex.android.dataprivacy;

import android.content.Context;

import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import javax.inject.Provider;

public final class GetUnacceptedConsentsStatusTask_MembersInjector implements MembersInjector<GetUnacceptedConsentsStatusTask> {
  private final Provider<Context> contextProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

  /**
   * Holds three providers, and none of them is queried at construction.
   */
  private GetUnacceptedConsentsStatusTask_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    this.contextProvider = contextProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
  }

  public static MembersInjector<GetUnacceptedConsentsStatusTask> create(
      Provider<Context> contextProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    return new GetUnacceptedConsentsStatusTask_MembersInjector(contextProvider, dataPrivacyConsentsManagerProvider, privacyConsentSaveFailureAlertDialogFragmentProvider);
  }

  @Override
  public void injectMembers(GetUnacceptedConsentsStatusTask instance) {
    // Context and manager are resolved again on each call, so injecting twice can set different
    // instances when the bindings are unscoped.
    injectContext(instance, contextProvider.get());
    injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    // Passes the Provider where a javax Provider is expected, so Provider must be a javax
    // Provider.
    injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
  }

  /**
   * Assigns the field directly, so the task's field must be visible in this package; a null is
   * stored as it is.
   */
  public static void injectContext(GetUnacceptedConsentsStatusTask instance, Context context) {
    instance.context = context;
  }

  public static void injectDataPrivacyConsentsManager(GetUnacceptedConsentsStatusTask instance,
      DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    instance.dataPrivacyConsentsManager = dataPrivacyConsentsManager;
  }

  /**
   * Stores the provider, so the task decides when, and whether, to build a dialog fragment.
   */
  public static void injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(
      GetUnacceptedConsentsStatusTask instance,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    instance.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
  }
}
