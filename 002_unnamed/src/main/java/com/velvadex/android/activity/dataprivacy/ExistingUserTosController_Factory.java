/*
 * Builds ExistingUserTosController instances for Dagger. get() calls the no-argument constructor
 * through newInstance and then sets five fields through
 * ExistingUserTosController_MembersInjector's static setters, so construction and field injection
 * happen in one call. Each get() yields a new controller and calls get() once on four of the
 * providers. The dialog fragment provider is handed over unresolved.
 */
package com.velvadex.android.activity.dataprivacy;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExistingUserTosController_Factory implements Factory<ExistingUserTosController> {
  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

  public ExistingUserTosController_Factory(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.existingUserConsentNavigationControllerProvider = existingUserConsentNavigationControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
  }

  /**
   * The fields are set in a different order from the controller's declarations. Each setter writes
   * one field and reads none, so the order has no effect on the result.
   */
  @Override
  public ExistingUserTosController get() {
    ExistingUserTosController instance = newInstance();
    ExistingUserTosController_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    ExistingUserTosController_MembersInjector.injectExistingUserConsentNavigationController(instance, existingUserConsentNavigationControllerProvider.get());
    ExistingUserTosController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExistingUserTosController_MembersInjector.injectContext(instance, contextProvider.get());
    // The controller keeps this Provider and calls get() itself only when the save-failure retry
    // dialog is shown, so no fragment is obtained during construction.
    ExistingUserTosController_MembersInjector.injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
    return instance;
  }

  /**
   * Static counterpart of the constructor. It stores the providers and creates no controller until
   * get() is called.
   */
  public static ExistingUserTosController_Factory create(
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    return new ExistingUserTosController_Factory(dataPrivacyConsentsManagerProvider, existingUserConsentNavigationControllerProvider, analyticsProvider, contextProvider, privacyConsentSaveFailureAlertDialogFragmentProvider);
  }

  /**
   * A plain constructor call with no injection, so callers must set the fields themselves, as
   * get() does.
   */
  public static ExistingUserTosController newInstance() {
    return new ExistingUserTosController();
  }
}
