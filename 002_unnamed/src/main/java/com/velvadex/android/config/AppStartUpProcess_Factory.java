/*
 * Builds AppStartUpProcess objects for a dagger.internal.Factory. It creates each one with the
 * no-argument constructor and then fills 28 members through AppStartUpProcess_MembersInjector.
 * create() stores 28 untyped Provider references in final fields. Each get() call builds a fresh
 * instance, resolves 24 of those providers in a fixed order, casts each result to the member's
 * type, and hands the other four providers over unresolved. Nothing is cached here, so how often a
 * dependency is built depends only on the providers passed in.
 */
package com.velvadex.android.config;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager;
import com.velvadex.android.common.battery.BatteryOptimizationManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.device.BluetoothBroadcastReceiver;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.email.EmailVerificationManager;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.record.RecordNotificationManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.engine.MmfSyncScheduler;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.time.NtpSystemTime;
import com.velvadex.android.user.UserSettingsHelper;
import com.velvadex.android.worker.MmfWorkManager;

import unnamed.ConsentSdk;
import unnamed.DispatcherProvider;
import unnamed.UserManager2;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Implements the raw Factory type, so code that holds only the interface sees get() as returning
 * Object. The AppStartUpProcess return type below helps only code that holds this class directly.
 */
public final class AppStartUpProcess_Factory implements Factory {
  /**
   * Each field is the untyped Provider passed to create() in the same position. The names pair
   * each one with its inject call in get(), but nothing in the types enforces that pairing.
   */
  private final Provider appContextProvider;

  private final Provider mmfWorkManagerProvider;

  private final Provider userManagerProvider;

  private final Provider syncSchedulerProvider;

  private final Provider notificationManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider sHealthConnectManagerProvider;

  /**
   * One of four providers, with gcmRegisterTask, populateShoeHomeTask and syncEngineCallback,
   * whose get() this factory never calls. It is handed to the instance as a Provider, so obtaining
   * the dependency is left to AppStartUpProcess.
   */
  private final Provider updateUserAnalyticsProcessProvider;

  private final Provider gcmRegisterTaskProvider;

  private final Provider userSettingsHelperProvider;

  private final Provider bluetoothBroadcastReceiverProvider;

  private final Provider populateShoeHomeTaskProvider;

  private final Provider rolloutManagerProvider;

  private final Provider googleBillingHelperProvider;

  private final Provider recordManagerProvider;

  private final Provider selectedGearManagerProvider;

  private final Provider atlasFirmwareUpdateManagerProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider dataPrivacyConsentsManagerProvider;

  /**
   * Despite its name, this field is a Provider whose get() must yield a DispatcherProvider, as the
   * cast in get() shows.
   */
  private final Provider dispatcherProvider;

  private final Provider analyticsProvider;

  private final Provider appsFlyerManagerProvider;

  private final Provider ntpSystemTimeProvider;

  private final Provider emailVerificationManagerProvider;

  private final Provider syncEngineCallbackProvider;

  private final Provider batteryOptimizationManagerProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider consentSdkProvider;

  /**
   * All 28 parameters share the type Provider, so swapping two arguments still compiles and only fails
   * as a ClassCastException in get(), or not at all when two casts meet a compatible type. The
   * order here must match create() and the field assignments exactly.
   */
  private AppStartUpProcess_Factory(Provider appContextProvider,
      Provider mmfWorkManagerProvider,
      Provider userManagerProvider,
      Provider syncSchedulerProvider,
      Provider notificationManagerProvider,
      Provider premiumManagerProvider,
      Provider sHealthConnectManagerProvider,
      Provider updateUserAnalyticsProcessProvider,
      Provider gcmRegisterTaskProvider,
      Provider userSettingsHelperProvider,
      Provider bluetoothBroadcastReceiverProvider,
      Provider populateShoeHomeTaskProvider,
      Provider rolloutManagerProvider,
      Provider googleBillingHelperProvider,
      Provider recordManagerProvider,
      Provider selectedGearManagerProvider,
      Provider atlasFirmwareUpdateManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider dataPrivacyConsentsManagerProvider,
      Provider dispatcherProvider, Provider analyticsProvider,
      Provider appsFlyerManagerProvider,
      Provider ntpSystemTimeProvider,
      Provider emailVerificationManagerProvider,
      Provider syncEngineCallbackProvider,
      Provider batteryOptimizationManagerProvider,
      Provider syncDataEmitterProvider, Provider consentSdkProvider) {
    // The fields are final and set only here, so one factory can serve any number of get() calls,
    // always with the same providers.
    this.appContextProvider = appContextProvider;
    this.mmfWorkManagerProvider = mmfWorkManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
    this.updateUserAnalyticsProcessProvider = updateUserAnalyticsProcessProvider;
    this.gcmRegisterTaskProvider = gcmRegisterTaskProvider;
    this.userSettingsHelperProvider = userSettingsHelperProvider;
    this.bluetoothBroadcastReceiverProvider = bluetoothBroadcastReceiverProvider;
    this.populateShoeHomeTaskProvider = populateShoeHomeTaskProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.googleBillingHelperProvider = googleBillingHelperProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.atlasFirmwareUpdateManagerProvider = atlasFirmwareUpdateManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.appsFlyerManagerProvider = appsFlyerManagerProvider;
    this.ntpSystemTimeProvider = ntpSystemTimeProvider;
    this.emailVerificationManagerProvider = emailVerificationManagerProvider;
    this.syncEngineCallbackProvider = syncEngineCallbackProvider;
    this.batteryOptimizationManagerProvider = batteryOptimizationManagerProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.consentSdkProvider = consentSdkProvider;
  }

  /**
   * get() has no recovery path. If any provider's get() or any cast throws, the partly injected
   * instance is dropped and the exception reaches the caller.
   */
  @Override
  public AppStartUpProcess get() {
    // Each call builds a new AppStartUpProcess. It is returned only after all 28 inject calls
    // below have run, so a caller of get() never receives it half filled.
    AppStartUpProcess instance = newInstance();
    // The casts are needed because the fields are raw and Provider.get() returns Object. Here the
    // context provider must yield a BaseApplication or a subclass, not merely any context.
    AppStartUpProcess_MembersInjector.injectAppContext(instance, (BaseApplication) appContextProvider.get());
    // Providers are resolved strictly from top to bottom, so any side effects of building these
    // dependencies happen in this order. Moving an inject line changes that order.
    AppStartUpProcess_MembersInjector.injectMmfWorkManager(instance, (MmfWorkManager) mmfWorkManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectSyncScheduler(instance, (MmfSyncScheduler) syncSchedulerProvider.get());
    AppStartUpProcess_MembersInjector.injectNotificationManager(instance, (RecordNotificationManager) notificationManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectSHealthConnectManager(instance, (SHealthConnectManager) sHealthConnectManagerProvider.get());
    // The provider itself is injected, not its value, so no update-analytics object is built while
    // get() runs. The same holds for the GCM register task, shoe-home task and sync-engine
    // callback providers.
    AppStartUpProcess_MembersInjector.injectUpdateUserAnalyticsProcessProvider(instance, updateUserAnalyticsProcessProvider);
    AppStartUpProcess_MembersInjector.injectGcmRegisterTaskProvider(instance, gcmRegisterTaskProvider);
    AppStartUpProcess_MembersInjector.injectUserSettingsHelper(instance, (UserSettingsHelper) userSettingsHelperProvider.get());
    AppStartUpProcess_MembersInjector.injectBluetoothBroadcastReceiver(instance, (BluetoothBroadcastReceiver) bluetoothBroadcastReceiverProvider.get());
    // Deferred like the analytics and GCM providers above. It sits between two eager lookups but
    // adds no construction step of its own.
    AppStartUpProcess_MembersInjector.injectPopulateShoeHomeTaskProvider(instance, populateShoeHomeTaskProvider);
    AppStartUpProcess_MembersInjector.injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectGoogleBillingHelper(instance, (GoogleBillingHelper) googleBillingHelperProvider.get());
    AppStartUpProcess_MembersInjector.injectRecordManager(instance, (RecordManager) recordManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectSelectedGearManager(instance, (SelectedGearManager) selectedGearManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectAtlasFirmwareUpdateManager(instance, (AtlasFirmwareUpdateManager) atlasFirmwareUpdateManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    AppStartUpProcess_MembersInjector.injectDataPrivacyConsentsManager(instance, (DataPrivacyConsentsManager) dataPrivacyConsentsManagerProvider.get());
    // The cast shows the two levels: the Provider field yields a DispatcherProvider object, which
    // is what AppStartUpProcess receives.
    AppStartUpProcess_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    AppStartUpProcess_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    AppStartUpProcess_MembersInjector.injectAppsFlyerManager(instance, (AppsFlyerManager) appsFlyerManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectNtpSystemTime(instance, (NtpSystemTime) ntpSystemTimeProvider.get());
    AppStartUpProcess_MembersInjector.injectEmailVerificationManager(instance, (EmailVerificationManager) emailVerificationManagerProvider.get());
    // The last of the four providers that is passed on unresolved rather than called.
    AppStartUpProcess_MembersInjector.injectSyncEngineCallbackProvider(instance, syncEngineCallbackProvider);
    AppStartUpProcess_MembersInjector.injectBatteryOptimizationManager(instance, (BatteryOptimizationManager) batteryOptimizationManagerProvider.get());
    AppStartUpProcess_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    // The last dependency to be resolved. A ClassCastException here still discards everything
    // injected above, because the instance has not yet been returned.
    AppStartUpProcess_MembersInjector.injectConsentSdk(instance, (ConsentSdk) consentSdkProvider.get());
    return instance;
  }

  /**
   * Static entry point that builds the factory. It only forwards its arguments, in the same order,
   * to the private constructor and checks none of them, so a null provider surfaces no earlier
   * than a get() call.
   */
  public static AppStartUpProcess_Factory create(Provider appContextProvider,
      Provider mmfWorkManagerProvider,
      Provider userManagerProvider,
      Provider syncSchedulerProvider,
      Provider notificationManagerProvider,
      Provider premiumManagerProvider,
      Provider sHealthConnectManagerProvider,
      Provider updateUserAnalyticsProcessProvider,
      Provider gcmRegisterTaskProvider,
      Provider userSettingsHelperProvider,
      Provider bluetoothBroadcastReceiverProvider,
      Provider populateShoeHomeTaskProvider,
      Provider rolloutManagerProvider,
      Provider googleBillingHelperProvider,
      Provider recordManagerProvider,
      Provider selectedGearManagerProvider,
      Provider atlasFirmwareUpdateManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider dataPrivacyConsentsManagerProvider,
      Provider dispatcherProvider, Provider analyticsProvider,
      Provider appsFlyerManagerProvider,
      Provider ntpSystemTimeProvider,
      Provider emailVerificationManagerProvider,
      Provider syncEngineCallbackProvider,
      Provider batteryOptimizationManagerProvider,
      Provider syncDataEmitterProvider, Provider consentSdkProvider) {
    return new AppStartUpProcess_Factory(appContextProvider, mmfWorkManagerProvider, userManagerProvider, syncSchedulerProvider, notificationManagerProvider, premiumManagerProvider, sHealthConnectManagerProvider, updateUserAnalyticsProcessProvider, gcmRegisterTaskProvider, userSettingsHelperProvider, bluetoothBroadcastReceiverProvider, populateShoeHomeTaskProvider, rolloutManagerProvider, googleBillingHelperProvider, recordManagerProvider, selectedGearManagerProvider, atlasFirmwareUpdateManagerProvider, deviceManagerWrapperProvider, dataPrivacyConsentsManagerProvider, dispatcherProvider, analyticsProvider, appsFlyerManagerProvider, ntpSystemTimeProvider, emailVerificationManagerProvider, syncEngineCallbackProvider, batteryOptimizationManagerProvider, syncDataEmitterProvider, consentSdkProvider);
  }

  /**
   * Plain construction with no injection. A caller that uses this method on its own gets an
   * instance with none of the 28 members set, because only the inject calls in get() fill them.
   */
  public static AppStartUpProcess newInstance() {
    return new AppStartUpProcess();
  }
}
