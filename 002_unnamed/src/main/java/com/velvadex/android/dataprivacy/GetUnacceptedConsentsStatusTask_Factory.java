/*
 * Builds GetUnacceptedConsentsStatusTask for Dagger using both constructor and field injection.
 * The dispatcher provider is resolved and passed to the constructor. The context and the consents
 * manager are then resolved and set as fields. The dialog fragment's provider is passed on
 * unresolved, so the task can obtain a fragment later, when it needs one.
 */
package com.velvadex.android.dataprivacy;

import android.content.Context;

import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetUnacceptedConsentsStatusTask_Factory implements Factory<GetUnacceptedConsentsStatusTask> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

  private GetUnacceptedConsentsStatusTask_Factory(
      Provider<DispatcherProvider> dispatcherProvider, Provider<Context> contextProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
  }

  @Override
  public GetUnacceptedConsentsStatusTask get() {
    // Only the dispatcher goes through the constructor. The other three dependencies arrive after
    // construction, so the task's constructor must not use them.
    GetUnacceptedConsentsStatusTask instance = newInstance(dispatcherProvider.get());
    GetUnacceptedConsentsStatusTask_MembersInjector.injectContext(instance, contextProvider.get());
    GetUnacceptedConsentsStatusTask_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    // The provider itself is passed rather than its get result, so no dialog fragment is created
    // here. Each later get may yield a new fragment, depending on its binding.
    GetUnacceptedConsentsStatusTask_MembersInjector.injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
    return instance;
  }

  public static GetUnacceptedConsentsStatusTask_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<Context> contextProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    return new GetUnacceptedConsentsStatusTask_Factory(dispatcherProvider, contextProvider, dataPrivacyConsentsManagerProvider, privacyConsentSaveFailureAlertDialogFragmentProvider);
  }

  /**
   * Constructs the task with only the dispatcher; context, manager and fragment provider stay
   * unset.
   */
  public static GetUnacceptedConsentsStatusTask newInstance(DispatcherProvider dispatcherProvider) {
    return new GetUnacceptedConsentsStatusTask(dispatcherProvider);
  }
}
