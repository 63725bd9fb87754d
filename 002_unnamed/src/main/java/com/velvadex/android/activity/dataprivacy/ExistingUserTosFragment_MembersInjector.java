/*
 * Fills the injected fields of an already-constructed ExistingUserTosFragment. create stores ten
 * Providers. injectMembers first writes the six fields the base fragment class declares, through
 * BaseFragment_MembersInjector, then the four this fragment declares, through the static helpers
 * below. Nine of those fields get a value read from a Provider at injection time. The save-failure
 * dialog field gets the Provider object itself, so the fragment can ask it for a dialog whenever
 * it needs one.
 */
package com.velvadex.android.activity.dataprivacy;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.DispatcherProvider;
import javax.inject.Provider;

public final class ExistingUserTosFragment_MembersInjector implements MembersInjector<ExistingUserTosFragment> {
  /**
   * Typed as a plain Context here, unlike the BaseApplication used by the dialog fragment's
   * injector.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> inboxBellMenuProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider;

  private final Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider;

  /**
   * The one Provider that is handed to the fragment as is instead of being read during injection.
   */
  private final Provider<PrivacyConsentSaveFailureAlertDialogFragment> saveFailedDialogProvider;

  /**
   * Private; instances come only from create, which forwards its ten arguments in the same order.
   */
  private ExistingUserTosFragment_MembersInjector(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> saveFailedDialogProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dataPrivacyConsentsRepositoryProvider = dataPrivacyConsentsRepositoryProvider;
    this.existingUserConsentNavigationControllerProvider = existingUserConsentNavigationControllerProvider;
    this.saveFailedDialogProvider = saveFailedDialogProvider;
  }

  public static MembersInjector<ExistingUserTosFragment> create(
      Provider<Context> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataPrivacyConsentsRepository> dataPrivacyConsentsRepositoryProvider,
      Provider<ExistingUserConsentNavigationController> existingUserConsentNavigationControllerProvider,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> saveFailedDialogProvider) {
    return new ExistingUserTosFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, dispatcherProvider, dataPrivacyConsentsRepositoryProvider, existingUserConsentNavigationControllerProvider, saveFailedDialogProvider);
  }

  @Override
  public void injectMembers(ExistingUserTosFragment instance) {
    // Base-class fields go first, so by the time the fragment's own fields are set, everything the
    // base class declares is already in place.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    // Every get() here is called anew on each injectMembers call, so reinjecting a fragment
    // replaces these values.
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectDataPrivacyConsentsRepository(instance, dataPrivacyConsentsRepositoryProvider.get());
    injectExistingUserConsentNavigationController(instance, existingUserConsentNavigationControllerProvider.get());
    // There is no get() call here, so no dialog fragment is created during injection. Each later
    // get() on the stored Provider asks its binding again.
    injectSaveFailedDialogProvider(instance, saveFailedDialogProvider);
  }

  public static void injectDispatcherProvider(ExistingUserTosFragment instance,
      DispatcherProvider dispatcherProvider) {
    // Plain field write with no null check, so the field must be reachable from this package.
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectDataPrivacyConsentsRepository(ExistingUserTosFragment instance,
      DataPrivacyConsentsRepository dataPrivacyConsentsRepository) {
    // Same direct write as the other helpers; injectMembers calls it after the dispatcher is set.
    instance.dataPrivacyConsentsRepository = dataPrivacyConsentsRepository;
  }

  public static void injectExistingUserConsentNavigationController(ExistingUserTosFragment instance,
      ExistingUserConsentNavigationController existingUserConsentNavigationController) {
    // Sets the navigation controller field; like its siblings it stores exactly the object passed
    // in.
    instance.existingUserConsentNavigationController = existingUserConsentNavigationController;
  }

  /**
   * Accepts the plain javax Provider type. The stored Provider is passed here, so it must be
   * assignable to Provider.
   */
  public static void injectSaveFailedDialogProvider(ExistingUserTosFragment instance,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> saveFailedDialogProvider) {
    // The field receives the Provider object, so the fragment keeps a reference to it for as long
    // as the fragment itself is held.
    instance.saveFailedDialogProvider = saveFailedDialogProvider;
  }
}
