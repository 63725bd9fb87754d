/*
 * Fills a PrivacySettingsFragment's dependencies under Dagger's MembersInjector contract, using
 * eight raw javax.inject Provider references. injectMembers calls get() on seven of them and casts
 * each result. Six values go to BaseFragment_MembersInjector's shared setters, and the UserManager
 * goes to this class's own setter. The PrivacyDialog provider is never resolved here; the Provider
 * object itself is stored on the fragment, which leaves any get() call for a dialog to the
 * fragment later.
 */
package com.velvadex.android.activity.settings.appsettings;

import android.content.Context;

import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.ua.zenvenix.premium.user.UserManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PrivacySettingsFragment_MembersInjector implements MembersInjector<PrivacySettingsFragment> {
  // Raw javax.inject.Provider references: get() returns Object here, so injectMembers has to cast
  // each result.
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider userManagerProvider;

  // Unlike the others, this provider is never resolved here; injectMembers passes the object
  // itself to the fragment.
  private final Provider privacyDialogProvider;

  // The argument order must match create; every parameter is a raw Provider, so a misordering
  // shows up only when a cast fails.
  private PrivacySettingsFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider userManagerProvider,
      Provider privacyDialogProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.userManagerProvider = userManagerProvider;
    this.privacyDialogProvider = privacyDialogProvider;
  }

  // Calls no provider and returns the injector through the MembersInjector interface, so a broken
  // binding only shows up once injectMembers runs.
  public static MembersInjector<PrivacySettingsFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider userManagerProvider,
      Provider privacyDialogProvider) {
    return new PrivacySettingsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, userManagerProvider, privacyDialogProvider);
  }

  // Each get() runs once per call, in the order below. An exception from a provider or a cast
  // stops the method, leaving later fields, including privacyDialogProvider, unchanged.
  @Override
  public void injectMembers(PrivacySettingsFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectUserManager(instance, (UserManager) userManagerProvider.get());
    // With no get() here, building a PrivacyDialog is deferred, and the same Provider object is
    // shared by every fragment this injector fills.
    injectPrivacyDialogProvider(instance, privacyDialogProvider);
  }

  // Takes a javax Provider while the stored field is a raw Provider, so the call above depends on
  // an unchecked conversion.
  public static void injectPrivacyDialogProvider(PrivacySettingsFragment instance,
      Provider<PrivacyDialog> privacyDialogProvider) {
    instance.privacyDialogProvider = privacyDialogProvider;
  }

  // Plain field write with no null check. userManager must stay non-private in
  // PrivacySettingsFragment for this assignment to compile.
  public static void injectUserManager(PrivacySettingsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
