/*
 * Fills the twelve injectable fields of a ZendeskCreateTicketProcess that already exists. create()
 * captures twelve raw providers in a fixed order. injectMembers() then asks each provider once,
 * casts the result and passes it to a static setter that writes the field directly.
 * ZendeskCreateTicketProcess_Factory.get() also calls these public static setters one by one, so
 * both routes set the same fields in the same order. Nothing here constructs the object, so
 * whoever calls injectMembers must supply the instance.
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

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import unnamed.SupportSessionUploadManager;
import unnamed.UserManager2;
import unnamed.WorkoutFileHarness;

public final class ZendeskCreateTicketProcess_MembersInjector implements MembersInjector<ZendeskCreateTicketProcess> {
  /**
   * Raw Provider fields: only the cast applied in injectMembers fixes the type each one is
   * expected to yield.
   */
  private final Provider contextProvider;

  private final Provider appConfigProvider;

  private final Provider premiumManagerProvider;

  private final Provider userLocationStoreProvider;

  /**
   * Yields the WorkoutFileHarness that injectEventLogHarness stores.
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
   * Private; use create(), whose parameters match these assignments one for one and in the same
   * order.
   */
  private ZendeskCreateTicketProcess_MembersInjector(Provider contextProvider,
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

  /**
   * Returns the injector typed as MembersInjector; no provider is called until injectMembers runs.
   */
  public static MembersInjector<ZendeskCreateTicketProcess> create(
      Provider contextProvider, Provider appConfigProvider,
      Provider premiumManagerProvider,
      Provider userLocationStoreProvider,
      Provider eventLogHarnessProvider,
      Provider atlasSupportHelperProvider,
      Provider rolloutManagerProvider,
      Provider autoPauseSettingStorageProvider,
      Provider systemSettingsProvider, Provider userManagerProvider,
      Provider supportSessionUploadManagerProvider,
      Provider dispatcherProvider) {
    return new ZendeskCreateTicketProcess_MembersInjector(contextProvider, appConfigProvider, premiumManagerProvider, userLocationStoreProvider, eventLogHarnessProvider, atlasSupportHelperProvider, rolloutManagerProvider, autoPauseSettingStorageProvider, systemSettingsProvider, userManagerProvider, supportSessionUploadManagerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(ZendeskCreateTicketProcess instance) {
    // Calls run in field declaration order. If a provider throws or returns the wrong type, the
    // sequence stops there: fields before it are set and fields after it are untouched.
    injectContext(instance, (Context) contextProvider.get());
    injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectUserLocationStore(instance, (UserLocationStore) userLocationStoreProvider.get());
    injectEventLogHarness(instance, (WorkoutFileHarness) eventLogHarnessProvider.get());
    injectAtlasSupportHelper(instance, (AtlasSupportHelper) atlasSupportHelperProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    injectAutoPauseSettingStorage(instance, (AutoPauseSettingStorage) autoPauseSettingStorageProvider.get());
    injectSystemSettings(instance, (SystemSettings) systemSettingsProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectSupportSessionUploadManager(instance, (SupportSessionUploadManager) supportSessionUploadManagerProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null from a provider is stored as is; the
   * same holds for every setter below.
   */
  public static void injectContext(ZendeskCreateTicketProcess instance, Context context) {
    instance.context = context;
  }

  /**
   * Each setter overwrites any earlier value, so a second injectMembers call replaces all twelve
   * fields with fresh provider results.
   */
  public static void injectAppConfig(ZendeskCreateTicketProcess instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPremiumManager(ZendeskCreateTicketProcess instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectUserLocationStore(ZendeskCreateTicketProcess instance,
      UserLocationStore userLocationStore) {
    instance.userLocationStore = userLocationStore;
  }

  /**
   * The parameter type WorkoutFileHarness fixes what eventLogHarnessProvider must supply.
   */
  public static void injectEventLogHarness(ZendeskCreateTicketProcess instance,
      WorkoutFileHarness eventLogHarness) {
    instance.eventLogHarness = eventLogHarness;
  }

  public static void injectAtlasSupportHelper(ZendeskCreateTicketProcess instance,
      AtlasSupportHelper atlasSupportHelper) {
    instance.atlasSupportHelper = atlasSupportHelper;
  }

  public static void injectRolloutManager(ZendeskCreateTicketProcess instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectAutoPauseSettingStorage(ZendeskCreateTicketProcess instance,
      AutoPauseSettingStorage autoPauseSettingStorage) {
    instance.autoPauseSettingStorage = autoPauseSettingStorage;
  }

  public static void injectSystemSettings(ZendeskCreateTicketProcess instance,
      SystemSettings systemSettings) {
    instance.systemSettings = systemSettings;
  }

  public static void injectUserManager(ZendeskCreateTicketProcess instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectSupportSessionUploadManager(ZendeskCreateTicketProcess instance,
      SupportSessionUploadManager supportSessionUploadManager) {
    instance.supportSessionUploadManager = supportSessionUploadManager;
  }

  /**
   * The target field shares the name dispatcherProvider but holds the resolved DispatcherProvider
   * value, not a javax Provider.
   */
  public static void injectDispatcherProvider(ZendeskCreateTicketProcess instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
