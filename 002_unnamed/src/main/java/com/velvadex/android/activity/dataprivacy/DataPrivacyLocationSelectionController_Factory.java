/*
 * Builds a DataPrivacyLocationSelectionController for dependency injection. Each get() call
 * creates a new controller with the no-argument constructor and fills its eight injected fields
 * from the stored providers, through the static setters of
 * DataPrivacyLocationSelectionController_MembersInjector. Seven providers are resolved with get()
 * for each new controller. The failure-dialog provider is handed over unresolved, so the
 * controller can ask it for a dialog whenever a save fails. Because fields are set only after
 * construction, the controller's constructor cannot use any of them.
 */
package com.velvadex.android.activity.dataprivacy;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;
import com.velvadex.android.registration.UserCreationModelManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPrivacyLocationSelectionController_Factory implements Factory<DataPrivacyLocationSelectionController> {
  private final Provider<Context> contextProvider;

  private final Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * This provider and dataPrivacyConsentsManagerProvider below have the same type but fill two
   * different fields, so each controller gets one get() result from each.
   */
  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  /**
   * Stores the eight providers in parameter order. Several parameters share a type, so a swapped
   * argument would still compile.
   */
  public DataPrivacyLocationSelectionController_Factory(Provider<Context> contextProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider) {
    this.contextProvider = contextProvider;
    this.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.dataPrivacyConsentManagerProvider = dataPrivacyConsentManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.existingUserConsentNavigationControllerProvider = existingUserConsentNavigationControllerProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
  }

  /**
   * Static creation point that only forwards the eight providers to the constructor in the same
   * order.
   */
  public static DataPrivacyLocationSelectionController_Factory create(
      Provider<Context> contextProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider) {
    return new DataPrivacyLocationSelectionController_Factory(contextProvider, privacyConsentSaveFailureAlertDialogFragmentProvider, userCreationModelManagerProvider, userManagerProvider, dataPrivacyConsentManagerProvider, analyticsManagerProvider, existingUserConsentNavigationControllerProvider, dataPrivacyConsentsManagerProvider);
  }

  /**
   * Constructs a controller with no fields set; the result must be injected before use, as get()
   * does.
   */
  public static DataPrivacyLocationSelectionController newInstance() {
    return new DataPrivacyLocationSelectionController();
  }

  @Override
  public DataPrivacyLocationSelectionController get() {
    // Each call builds a distinct controller, so per-instance state such as the chosen location
    // and running tasks is never shared between calls.
    DataPrivacyLocationSelectionController instance = newInstance();
    DataPrivacyLocationSelectionController_MembersInjector.injectContext(instance, contextProvider.get());
    // Passes the provider itself; the controller calls get() on it each time it shows the
    // save-failure dialog.
    DataPrivacyLocationSelectionController_MembersInjector.injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
    DataPrivacyLocationSelectionController_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    DataPrivacyLocationSelectionController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    DataPrivacyLocationSelectionController_MembersInjector.injectDataPrivacyConsentManager(instance, dataPrivacyConsentManagerProvider.get());
    DataPrivacyLocationSelectionController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    DataPrivacyLocationSelectionController_MembersInjector.injectExistingUserConsentNavigationController(instance, existingUserConsentNavigationControllerProvider.get());
    // All eight setters run before the controller is returned. Nothing here calls register, which
    // the caller still has to do after wiring the views.
    DataPrivacyLocationSelectionController_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    return instance;
  }
}
