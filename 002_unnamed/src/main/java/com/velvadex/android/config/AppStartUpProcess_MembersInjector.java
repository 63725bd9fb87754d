/*
 * Static setters that write each dependency straight into a field of an AppStartUpProcess
 * instance. Each method assigns one field and nothing else: it does no checks or copies and calls
 * nothing on the values. A null argument is stored as given. The fields must therefore stay
 * non-private and non-final in AppStartUpProcess, and each setter's parameter type must match its
 * field. The setters are independent of each other, so their call order does not matter, but all
 * must run before AppStartUpProcess reads the fields.
 */
package com.velvadex.android.config;

import com.ua.zenvenix.premium.user.UserManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager;
import com.velvadex.android.auth.login.UpdateUserAnalyticsProcess;
import com.velvadex.android.common.battery.BatteryOptimizationManager;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.device.BluetoothBroadcastReceiver;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.atlas.shoehome.PopulateShoeHomeTask;
import com.velvadex.android.email.EmailVerificationManager;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.messaging.CloudMessagingRegisterTask;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.record.RecordNotificationManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.engine.ForegroundSyncEngineCallback;
import com.velvadex.android.sync.engine.MmfSyncScheduler;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.time.NtpSystemTime;
import com.velvadex.android.user.UserSettingsHelper;
import com.velvadex.android.worker.MmfWorkManager;
import javax.inject.Provider;
import unnamed.ConsentSdk;
import unnamed.DispatcherProvider;

/**
 * The field injection of AppStartUpProcess that AppStartUpProcess_Factory calls, in Dagger's generated form (the
 * static setters only: the factory is the one caller).
 */
@SuppressWarnings("KotlinInternalInJava")
public final class AppStartUpProcess_MembersInjector {
  /**
   * A private constructor, so the class only offers its static setters.
   */
  private AppStartUpProcess_MembersInjector() {
  }

  public static void injectAppContext(AppStartUpProcess instance, BaseApplication appContext) {
    // The field is typed as the app's own BaseApplication rather than a plain Context, so the
    // start-up code can reach members that only BaseApplication has.
    instance.appContext = appContext;
  }

  /**
   * Like every setter here, this one overwrites any earlier value without a check, so a second
   * injection replaces the first.
   */
  public static void injectMmfWorkManager(AppStartUpProcess instance, MmfWorkManager mmfWorkManager) {
    instance.mmfWorkManager = mmfWorkManager;
  }

  public static void injectUserManager(AppStartUpProcess instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectSyncScheduler(AppStartUpProcess instance, MmfSyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectNotificationManager(AppStartUpProcess instance, RecordNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPremiumManager(AppStartUpProcess instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectSHealthConnectManager(AppStartUpProcess instance, SHealthConnectManager sHealthConnectManager) {
    instance.sHealthConnectManager = sHealthConnectManager;
  }

  public static void injectUpdateUserAnalyticsProcessProvider(AppStartUpProcess instance, Provider<UpdateUserAnalyticsProcess> updateUserAnalyticsProcessProvider) {
    // The Provider is stored rather than an UpdateUserAnalyticsProcess, so no instance is obtained
    // here. AppStartUpProcess gets one only when it calls get().
    instance.updateUserAnalyticsProcessProvider = updateUserAnalyticsProcessProvider;
  }

  public static void injectGcmRegisterTaskProvider(AppStartUpProcess instance, Provider<CloudMessagingRegisterTask> gcmRegisterTaskProvider) {
    // Another Provider field: the register task is obtained only when the start-up calls get(),
    // and how many instances that yields depends on the graph's scoping.
    instance.gcmRegisterTaskProvider = gcmRegisterTaskProvider;
  }

  public static void injectUserSettingsHelper(AppStartUpProcess instance, UserSettingsHelper userSettingsHelper) {
    instance.userSettingsHelper = userSettingsHelper;
  }

  public static void injectBluetoothBroadcastReceiver(AppStartUpProcess instance, BluetoothBroadcastReceiver bluetoothBroadcastReceiver) {
    // Only the receiver object is stored here. Nothing in this setter registers it with the
    // system.
    instance.bluetoothBroadcastReceiver = bluetoothBroadcastReceiver;
  }

  public static void injectPopulateShoeHomeTaskProvider(AppStartUpProcess instance, Provider<PopulateShoeHomeTask> populateShoeHomeTaskProvider) {
    // Also a Provider, so obtaining the shoe-home task is deferred to the start-up's own get()
    // call.
    instance.populateShoeHomeTaskProvider = populateShoeHomeTaskProvider;
  }

  public static void injectRolloutManager(AppStartUpProcess instance, RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectGoogleBillingHelper(AppStartUpProcess instance, GoogleBillingHelper googleBillingHelper) {
    instance.googleBillingHelper = googleBillingHelper;
  }

  public static void injectRecordManager(AppStartUpProcess instance, RecordManager recordManager) {
    instance.recordManager = recordManager;
  }

  public static void injectSelectedGearManager(AppStartUpProcess instance, SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  public static void injectAtlasFirmwareUpdateManager(AppStartUpProcess instance, AtlasFirmwareUpdateManager atlasFirmwareUpdateManager) {
    instance.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager;
  }

  public static void injectDeviceManagerWrapper(AppStartUpProcess instance, DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectDataPrivacyConsentsManager(AppStartUpProcess instance, DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    instance.dataPrivacyConsentsManager = dataPrivacyConsentsManager;
  }

  public static void injectDispatcherProvider(AppStartUpProcess instance, DispatcherProvider dispatcherProvider) {
    // The type comes from a package outside the app's namespace and is assigned as given, like the
    // others.
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectAnalytics(AppStartUpProcess instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppsFlyerManager(AppStartUpProcess instance, AppsFlyerManager appsFlyerManager) {
    instance.appsFlyerManager = appsFlyerManager;
  }

  public static void injectNtpSystemTime(AppStartUpProcess instance, NtpSystemTime ntpSystemTime) {
    // The same time source that MmfDateTime reads, stored here for the start-up code.
    instance.ntpSystemTime = ntpSystemTime;
  }

  public static void injectEmailVerificationManager(AppStartUpProcess instance, EmailVerificationManager emailVerificationManager) {
    instance.emailVerificationManager = emailVerificationManager;
  }

  public static void injectSyncEngineCallbackProvider(AppStartUpProcess instance, Provider<ForegroundSyncEngineCallback> syncEngineCallbackProvider) {
    // Stored as a Provider, so each get() in AppStartUpProcess asks the graph for the callback
    // rather than reusing one captured at injection.
    instance.syncEngineCallbackProvider = syncEngineCallbackProvider;
  }

  public static void injectBatteryOptimizationManager(AppStartUpProcess instance, BatteryOptimizationManager batteryOptimizationManager) {
    instance.batteryOptimizationManager = batteryOptimizationManager;
  }

  public static void injectSyncDataEmitter(AppStartUpProcess instance, SyncDataEmitter syncDataEmitter) {
    // Stores the emitter reference only; whether its instance is shared with other users depends
    // on its binding's scope in the graph.
    instance.syncDataEmitter = syncDataEmitter;
  }

  public static void injectConsentSdk(AppStartUpProcess instance, ConsentSdk consentSdk) {
    // The last setter. Adding a field to AppStartUpProcess needs a matching setter here and a
    // matching call from the factory, or the field stays null.
    instance.consentSdk = consentSdk;
  }
}
