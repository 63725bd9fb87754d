/*
 * Fills a SettingsFragment's dependencies under Dagger's MembersInjector contract from thirteen
 * Provider2 references. create only stores them. injectMembers calls get() on each in turn and
 * casts the result. It passes the first six values to BaseFragment_MembersInjector's shared
 * setters and the remaining seven to this class's own static setters, which write the fragment's
 * fields directly. The injector keeps no state beyond its final provider fields.
 */
package com.velvadex.android.activity.settings.appsettings;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.messaging.CloudMessagingManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.popups.PopupSettings;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // These providers are used without a type argument, so the casts in injectMembers are the only
  // type checks. A mismatched binding throws a ClassCastException during injection rather than at
  // construction.
  private final Provider2 appContextProvider;

  private final Provider2 analyticsProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 syncDataEmitterProvider;

  private final Provider2 progressControllerProvider;

  private final Provider2 inboxBellMenuProvider;

  private final Provider2 mmfSystemTimeProvider;

  // Supplies a CloudMessagingManager, the type that both the cast in injectMembers and
  // injectGcmManager's parameter use.
  private final Provider2 gcmManagerProvider;

  private final Provider2 premiumManagerProvider;

  private final Provider2 recordSettingsStorageProvider;

  // Produces the DispatcherProvider object; injectDispatcherProvider then writes it to the
  // fragment field that has this same name.
  private final Provider2 dispatcherProvider;

  private final Provider2 popupSettingsProvider;

  private final Provider2 permissionsManagerProvider;

  // The constructor is private, so create is the only entry point. All thirteen parameters share
  // one type and are matched only by position, so a swap compiles and fails only when a cast in
  // injectMembers no longer fits.
  private SettingsFragment_MembersInjector(Provider2 appContextProvider,
      Provider2 analyticsProvider, Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider, Provider2 mmfSystemTimeProvider,
      Provider2 gcmManagerProvider,
      Provider2 premiumManagerProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 dispatcherProvider,
      Provider2 popupSettingsProvider,
      Provider2 permissionsManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.gcmManagerProvider = gcmManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.popupSettingsProvider = popupSettingsProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  // Stores the providers without calling any of them, so a provider that cannot supply its value
  // fails later, inside injectMembers.
  public static MembersInjector<SettingsFragment> create(Provider2 appContextProvider,
      Provider2 analyticsProvider, Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider, Provider2 mmfSystemTimeProvider,
      Provider2 gcmManagerProvider,
      Provider2 premiumManagerProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 dispatcherProvider,
      Provider2 popupSettingsProvider,
      Provider2 permissionsManagerProvider) {
    return new SettingsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, mmfSystemTimeProvider, gcmManagerProvider, premiumManagerProvider, recordSettingsStorageProvider, dispatcherProvider, popupSettingsProvider, permissionsManagerProvider);
  }

  // Each provider's get() runs once per call, in the order below, so reinjecting a fragment stores
  // whatever the providers return that time. If any get() or cast throws, fields already set keep
  // their new values and the rest stay unchanged.
  @Override
  public void injectMembers(SettingsFragment instance) {
    // The first six values go to BaseFragment_MembersInjector's shared setters, which accept this
    // fragment as their target.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // From here the values go to this class's own setters, and each cast must name the exact
    // parameter type of its setter.
    injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
    // If this provider yields anything other than a CloudMessagingManager, the cast throws and the
    // five fields after it are left unchanged.
    injectGcmManager(instance, (CloudMessagingManager) gcmManagerProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectPopupSettings(instance, (PopupSettings) popupSettingsProvider.get());
    injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
  }

  // The setters are declared alphabetically, but the order in which fields are set comes only from
  // injectMembers.
  public static void injectDispatcherProvider(SettingsFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  // Writes the field directly, so gcmManager must stay non-private in SettingsFragment. Being
  // public and static, the setter works without an injector instance.
  public static void injectGcmManager(SettingsFragment instance,
      CloudMessagingManager gcmManager) {
    instance.gcmManager = gcmManager;
  }

  public static void injectMmfSystemTime(SettingsFragment instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  // Plain assignment with no null check, so a null argument is stored as is.
  public static void injectPermissionsManager(SettingsFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectPopupSettings(SettingsFragment instance,
      PopupSettings popupSettings) {
    instance.popupSettings = popupSettings;
  }

  public static void injectPremiumManager(SettingsFragment instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  // Last of the seven own setters. Like the others, it only assigns and does no validation, so any
  // value passed, including null, replaces the fragment's current field.
  public static void injectRecordSettingsStorage(SettingsFragment instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }
}
