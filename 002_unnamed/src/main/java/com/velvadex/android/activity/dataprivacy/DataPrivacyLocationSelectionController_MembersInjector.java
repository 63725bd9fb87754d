/*
 * Fills the dependency fields of a DataPrivacyLocationSelectionController under Dagger's
 * MembersInjector contract. The constructor or create stores one Provider per field, and
 * injectMembers pulls a value from each and hands it to a static setter that writes the matching
 * field directly. The static setters take a ready value rather than a Provider, so other code can
 * reuse them one field at a time. Because the setters assign fields of another class, those fields
 * in the controller cannot be private, and this class has to stay in the same package.
 */
package com.velvadex.android.activity.dataprivacy;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;
import com.velvadex.android.registration.UserCreationModelManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers runs, and each
 * call to it asks every provider again.
 */
public final class DataPrivacyLocationSelectionController_MembersInjector implements MembersInjector<DataPrivacyLocationSelectionController> {
  private final Provider<Context> contextProvider;

  /**
   * Kept as a Provider and passed on unresolved, so the controller decides when, and how often, a
   * dialog fragment is obtained.
   */
  private final Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Two providers of DataPrivacyConsentsManager are kept, one for each of two fields with
   * near-identical names. They are stored and called separately, so whether both fields end up
   * holding the same object depends on how the bindings are scoped.
   */
  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  public DataPrivacyLocationSelectionController_MembersInjector(
      Provider<Context> contextProvider,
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
   * Static route to the same constructor. It returns the interface type, so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<DataPrivacyLocationSelectionController> create(
      Provider<Context> contextProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider) {
    return new DataPrivacyLocationSelectionController_MembersInjector(contextProvider, privacyConsentSaveFailureAlertDialogFragmentProvider, userCreationModelManagerProvider, userManagerProvider, dataPrivacyConsentManagerProvider, analyticsManagerProvider, existingUserConsentNavigationControllerProvider, dataPrivacyConsentsManagerProvider);
  }

  /**
   * Writes each field once, in the order the providers were declared. No setter reads another
   * field, so the order carries no dependency. A provider that throws leaves every field after it
   * unset.
   */
  @Override
  public void injectMembers(DataPrivacyLocationSelectionController instance) {
    injectContext(instance, contextProvider.get());
    // The only member handed over as the Provider itself instead of as a get() result.
    injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
    injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectDataPrivacyConsentManager(instance, dataPrivacyConsentManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectExistingUserConsentNavigationController(instance, existingUserConsentNavigationControllerProvider.get());
    // Second DataPrivacyConsentsManager field, filled from its own provider after the analytics
    // and navigation fields.
    injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes, which ties
   * the setter to that field.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionController.context")
  public static void injectContext(DataPrivacyLocationSelectionController instance, Context context) {
    instance.context = context;
  }

  /**
   * Takes a Provider, unlike the other setters, to match the field's Provider type in the
   * controller.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionController.privacyConsentSaveFailureAlertDialogFragmentProvider")
  public static void injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(
      DataPrivacyLocationSelectionController instance,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    instance.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionController.userCreationModelManager")
  public static void injectUserCreationModelManager(
      DataPrivacyLocationSelectionController instance,
      UserCreationModelManager userCreationModelManager) {
    instance.userCreationModelManager = userCreationModelManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionController.userManager")
  public static void injectUserManager(DataPrivacyLocationSelectionController instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionController.dataPrivacyConsentManager")
  public static void injectDataPrivacyConsentManager(
      DataPrivacyLocationSelectionController instance,
      DataPrivacyConsentsManager dataPrivacyConsentManager) {
    instance.dataPrivacyConsentManager = dataPrivacyConsentManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionController.analyticsManager")
  public static void injectAnalyticsManager(DataPrivacyLocationSelectionController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionController.existingUserConsentNavigationController")
  public static void injectExistingUserConsentNavigationController(
      DataPrivacyLocationSelectionController instance,
      ExistingUserConsentNavigationController existingUserConsentNavigationController) {
    instance.existingUserConsentNavigationController = existingUserConsentNavigationController;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionController.dataPrivacyConsentsManager")
  public static void injectDataPrivacyConsentsManager(
      DataPrivacyLocationSelectionController instance,
      DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    instance.dataPrivacyConsentsManager = dataPrivacyConsentsManager;
  }
}
