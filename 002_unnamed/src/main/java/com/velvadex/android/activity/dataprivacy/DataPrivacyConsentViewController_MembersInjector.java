/*
 * Sets every injectable field of a DataPrivacyConsentViewController from nine Providers held since
 * construction. injectMembers first hands context, consents manager and analytics to
 * BaseConsentController_MembersInjector for the base-class fields. It then calls this class's own
 * static setters for the subclass fields, drawing from a second, separate provider of each of
 * those three types. Seven providers are resolved with get() on each injectMembers call, while the
 * dialog-fragment and status-task providers are stored on the controller as providers. The static
 * setters only assign one field each and can be called on their own.
 */
package com.velvadex.android.activity.dataprivacy;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask;
import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DataPrivacyConsentViewController_MembersInjector implements MembersInjector<DataPrivacyConsentViewController> {
  /**
   * This provider and the other unsuffixed providers of context, consents manager and analytics
   * feed only the base-class setters in injectMembers. The providers ending in 2 feed this class's
   * own setters, and each one is resolved through its own get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Context> contextProvider2;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider2;

  /**
   * Kept as a Provider and handed on unresolved, so the controller calls get() whenever it needs a
   * dialog fragment instead of receiving one at injection time.
   */
  private final Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider;

  private final Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider;

  private final Provider<AnalyticsManager> analyticsProvider2;

  /**
   * Stores the nine providers in parameter order. Several parameters share a type, such as the two
   * Context providers, so a swapped argument in create or any caller would still compile.
   */
  public DataPrivacyConsentViewController_MembersInjector(Provider<Context> contextProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<Context> contextProvider2,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider2,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider,
      Provider<AnalyticsManager> analyticsProvider2) {
    this.contextProvider = contextProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider2 = contextProvider2;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.dataPrivacyConsentsManagerProvider2 = dataPrivacyConsentsManagerProvider2;
    this.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
    this.getUnacceptedConsentsStatusTaskProvider = getUnacceptedConsentsStatusTaskProvider;
    this.analyticsProvider2 = analyticsProvider2;
  }

  /**
   * Static entry point that builds a new injector on each call and adds no caching or checks over
   * the constructor.
   */
  public static MembersInjector<DataPrivacyConsentViewController> create(
      Provider<Context> contextProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<Context> contextProvider2,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider2,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider,
      Provider<AnalyticsManager> analyticsProvider2) {
    return new DataPrivacyConsentViewController_MembersInjector(contextProvider, dataPrivacyConsentsManagerProvider, analyticsProvider, contextProvider2, userCreationModelManagerProvider, dataPrivacyConsentsManagerProvider2, privacyConsentSaveFailureAlertDialogFragmentProvider, getUnacceptedConsentsStatusTaskProvider, analyticsProvider2);
  }

  /**
   * Each static setter assigns one field directly, so that field must be accessible from this
   * package. The annotation names the exact field that is written.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyConsentViewController.analytics")
  public static void injectAnalytics(DataPrivacyConsentViewController instance,
      AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyConsentViewController.context")
  public static void injectContext(DataPrivacyConsentViewController instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyConsentViewController.dataPrivacyConsentsManager")
  public static void injectDataPrivacyConsentsManager(DataPrivacyConsentViewController instance,
      DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    instance.dataPrivacyConsentsManager = dataPrivacyConsentsManager;
  }

  /**
   * Receives the provider itself rather than a task, which lets the controller obtain a task
   * whenever it calls get() on it.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyConsentViewController.getUnacceptedConsentsStatusTaskProvider")
  public static void injectGetUnacceptedConsentsStatusTaskProvider(
      DataPrivacyConsentViewController instance,
      Provider<GetUnacceptedConsentsStatusTask> getUnacceptedConsentsStatusTaskProvider) {
    instance.getUnacceptedConsentsStatusTaskProvider = getUnacceptedConsentsStatusTaskProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyConsentViewController.privacyConsentSaveFailureAlertDialogFragmentProvider")
  public static void injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(
      DataPrivacyConsentViewController instance,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    instance.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dataprivacy.DataPrivacyConsentViewController.userCreationModelManager")
  public static void injectUserCreationModelManager(DataPrivacyConsentViewController instance,
      UserCreationModelManager userCreationModelManager) {
    instance.userCreationModelManager = userCreationModelManager;
  }

  /**
   * Must run on a constructed instance before the controller uses any of these fields. Nothing
   * here checks for null values or prior injection, so a second call simply overwrites every
   * field.
   */
  @Override
  public void injectMembers(DataPrivacyConsentViewController instance) {
    // Base-class fields are written first and the subclass setters follow, so if both ever
    // targeted the same field, the subclass value would be the one left in place.
    BaseConsentController_MembersInjector.injectContext(instance, contextProvider.get());
    BaseConsentController_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    BaseConsentController_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectContext(instance, contextProvider2.get());
    injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider2.get());
    // These two lines pass the stored providers through unresolved, unlike every other line here,
    // which calls get() immediately.
    injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
    injectGetUnacceptedConsentsStatusTaskProvider(instance, getUnacceptedConsentsStatusTaskProvider);
    injectAnalytics(instance, analyticsProvider2.get());
  }
}
