/*
 * Fills the dependency fields of a CompleteAccountFragment from nine Providers given to create,
 * which is the only way to build this injector because the constructor is private. On each
 * injectMembers call it calls get() on eight providers and casts each result to the expected type.
 * It sets the six inherited base-fragment fields through BaseFragment_MembersInjector first, then
 * this fragment's own fields through the static inject methods below. The privacy-consent dialog
 * dependency is handed over as the Provider itself rather than as a resolved value.
 */
package com.velvadex.android.activity.login.view;

import android.content.Context;

import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompleteAccountFragment_MembersInjector implements MembersInjector<CompleteAccountFragment> {
  // Raw Provider fields hold exactly what create received and are never reassigned, so type
  // checking of their values happens only at the casts in injectMembers.
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider userCreationModelManagerProvider;

  // Never resolved by this class; the Provider object is assigned to the fragment, and the
  // fragment decides when to call get().
  private final Provider privacyConsentSaveFailureAlertDialogFragmentProvider;

  private final Provider existingUserConsentNavigationControllerProvider;

  // Arguments are stored by position, and every parameter is a raw Provider, so a caller that
  // swaps two of them compiles fine and only fails at a cast in injectMembers.
  private CompleteAccountFragment_MembersInjector(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider userCreationModelManagerProvider,
      Provider privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider existingUserConsentNavigationControllerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
    this.existingUserConsentNavigationControllerProvider = existingUserConsentNavigationControllerProvider;
  }

  public static MembersInjector<CompleteAccountFragment> create(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider userCreationModelManagerProvider,
      Provider privacyConsentSaveFailureAlertDialogFragmentProvider,
      Provider existingUserConsentNavigationControllerProvider) {
    return new CompleteAccountFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, userCreationModelManagerProvider, privacyConsentSaveFailureAlertDialogFragmentProvider, existingUserConsentNavigationControllerProvider);
  }

  // Every get() runs at this call, so a provider that returns a new object per call gives each
  // injected fragment its own instance. Inherited fields are set before the fragment's own fields.
  @Override
  public void injectMembers(CompleteAccountFragment instance) {
    // A provider returning the wrong type fails here with a ClassCastException, not at compile
    // time, because Provider is raw.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    // No get() or cast here: the raw field is passed where a
    // Provider<PrivacyConsentSaveFailureAlertDialogFragment> is expected, an unchecked conversion
    // the class annotation suppresses.
    injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(instance, privacyConsentSaveFailureAlertDialogFragmentProvider);
    injectExistingUserConsentNavigationController(instance, (ExistingUserConsentNavigationController) existingUserConsentNavigationControllerProvider.get());
  }

  // Public and static, so one field can be set without an injector instance. It writes the
  // fragment's field directly, so that field must be visible from this package.
  public static void injectUserCreationModelManager(CompleteAccountFragment instance,
      UserCreationModelManager userCreationModelManager) {
    instance.userCreationModelManager = userCreationModelManager;
  }

  // Stores the Provider itself; each later get() made by the fragment asks it for a dialog
  // fragment at that moment.
  public static void injectPrivacyConsentSaveFailureAlertDialogFragmentProvider(
      CompleteAccountFragment instance,
      Provider<PrivacyConsentSaveFailureAlertDialogFragment> privacyConsentSaveFailureAlertDialogFragmentProvider) {
    instance.privacyConsentSaveFailureAlertDialogFragmentProvider = privacyConsentSaveFailureAlertDialogFragmentProvider;
  }

  // Assigns the already-resolved controller; unlike the dialog dependency, no Provider stays with
  // the fragment.
  public static void injectExistingUserConsentNavigationController(
      CompleteAccountFragment instance,
      ExistingUserConsentNavigationController existingUserConsentNavigationController) {
    instance.existingUserConsentNavigationController = existingUserConsentNavigationController;
  }
}
