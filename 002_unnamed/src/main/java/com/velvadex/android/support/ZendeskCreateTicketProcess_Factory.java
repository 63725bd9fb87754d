/*
 * Builds a ZendeskCreateTicketProcess by calling its no-argument constructor and then filling
 * twelve fields from twelve providers. create() stores the providers in a fixed order. Each get()
 * asks every provider once, casts the value to the type the field expects, and passes it to the
 * matching static setter in ZendeskCreateTicketProcess_MembersInjector. get() returns the object
 * only after the last setter has run. If a provider throws, nothing is returned.
 */
package com.velvadex.android.support;

import android.content.Context;

import com.velvadex.android.activity.device.atlas.AtlasSupportHelper;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.prefs.AutoPauseSettingStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.user.UserLocationStore;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.SupportSessionUploadManager;
import unnamed.UserManager2;
import unnamed.WorkoutFileHarness;

public final class ZendeskCreateTicketProcess_Factory implements Factory {
  /**
   * The providers are raw, so only the cast in get() fixes their element type; each one must yield
   * the type named by its cast there.
   */
  private final Provider contextProvider;

  private final Provider appConfigProvider;

  private final Provider premiumManagerProvider;

  private final Provider userLocationStoreProvider;

  /**
   * Supplies the value that is cast to WorkoutFileHarness and set through injectEventLogHarness.
   */
  private final Provider eventLogHarnessProvider;

  private final Provider atlasSupportHelperProvider;

  private final Provider rolloutManagerProvider;

  private final Provider autoPauseSettingStorageProvider;

  private final Provider systemSettingsProvider;

  private final Provider userManagerProvider;

  private final Provider supportSessionUploadManagerProvider;

  private final Provider dispatcherProvider;

  /**
   * Private; instances come only from create(), which passes the twelve providers through in the
   * same order.
   */
  private ZendeskCreateTicketProcess_Factory(Provider contextProvider,
      Provider appConfigProvider, Provider premiumManagerProvider,
      Provider userLocationStoreProvider,
      Provider eventLogHarnessProvider,
      Provider atlasSupportHelperProvider,
      Provider rolloutManagerProvider,
      Provider autoPauseSettingStorageProvider,
      Provider systemSettingsProvider, Provider userManagerProvider,
      Provider supportSessionUploadManagerProvider,
      Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.userLocationStoreProvider = userLocationStoreProvider;
    this.eventLogHarnessProvider = eventLogHarnessProvider;
    this.atlasSupportHelperProvider = atlasSupportHelperProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.autoPauseSettingStorageProvider = autoPauseSettingStorageProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.userManagerProvider = userManagerProvider;
    this.supportSessionUploadManagerProvider = supportSessionUploadManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ZendeskCreateTicketProcess get() {
    // The constructor takes no arguments, so every dependency arrives afterwards through the
    // setters below, in field declaration order.
    ZendeskCreateTicketProcess instance = newInstance();
    // Each cast is checked at run time. A provider that returns another type throws
    // ClassCastException here, and get() returns nothing.
    ZendeskCreateTicketProcess_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectUserLocationStore(instance, (UserLocationStore) userLocationStoreProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectEventLogHarness(instance, (WorkoutFileHarness) eventLogHarnessProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectAtlasSupportHelper(instance, (AtlasSupportHelper) atlasSupportHelperProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectAutoPauseSettingStorage(instance, (AutoPauseSettingStorage) autoPauseSettingStorageProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectSystemSettings(instance, (SystemSettings) systemSettingsProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectSupportSessionUploadManager(instance, (SupportSessionUploadManager) supportSessionUploadManagerProvider.get());
    ZendeskCreateTicketProcess_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    // Each get() returns a new instance; whether the injected values are shared between instances
    // depends on how each provider is scoped.
    return instance;
  }

  /**
   * Twelve providers in a fixed order; swapping two with the same Provider type compiles but
   * injects the wrong values after the casts fail or mismatch.
   */
  public static ZendeskCreateTicketProcess_Factory create(Provider contextProvider,
      Provider appConfigProvider, Provider premiumManagerProvider,
      Provider userLocationStoreProvider,
      Provider eventLogHarnessProvider,
      Provider atlasSupportHelperProvider,
      Provider rolloutManagerProvider,
      Provider autoPauseSettingStorageProvider,
      Provider systemSettingsProvider, Provider userManagerProvider,
      Provider supportSessionUploadManagerProvider,
      Provider dispatcherProvider) {
    // Stores the providers without calling any of them; values are first requested when get()
    // runs.
    return new ZendeskCreateTicketProcess_Factory(contextProvider, appConfigProvider, premiumManagerProvider, userLocationStoreProvider, eventLogHarnessProvider, atlasSupportHelperProvider, rolloutManagerProvider, autoPauseSettingStorageProvider, systemSettingsProvider, userManagerProvider, supportSessionUploadManagerProvider, dispatcherProvider);
  }

  /**
   * Returns a bare instance with none of the twelve fields set by this factory; get() fills them
   * afterwards.
   */
  public static ZendeskCreateTicketProcess newInstance() {
    return new ZendeskCreateTicketProcess();
  }
}
