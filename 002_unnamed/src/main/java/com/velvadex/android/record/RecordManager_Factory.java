/*
 * Builds RecordManager objects and fills their 39 dependencies. create stores one provider per
 * dependency. Each get call makes a new RecordManager with its no-argument constructor, then asks
 * every provider for a value in a fixed order. It casts each value and hands it to the matching
 * static inject method of RecordManager_MembersInjector, which writes it into the new object. No
 * RecordManager_MembersInjector object is ever created; only its static methods are used.
 * newInstance returns the bare object without any of these values. The factory keeps no
 * RecordManager of its own, so each get call returns a different object.
 */
package com.velvadex.android.record;

import android.os.Vibrator;

import com.velvadex.android.activity.livetracking.RecordLiveTrackingManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.RecordAnalyticsManager;
import com.velvadex.android.analytics.RecordQualityAnalyticsCoordinator;
import com.velvadex.android.analytics.SessionStartedManager;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStartupBarrier;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.prefs.ApplicationExitInfoStorage;
import com.velvadex.android.record.prefs.AutoPauseSettingStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.studio.config.StudioDataConsumer;
import com.velvadex.android.time.NtpSystemTime;
import com.velvadex.android.voice.VoiceFeedbackManager;

import io.uacf.studio.StudioManager;
import io.uacf.studio.storage.GpsStatsStorage;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;
import unnamed.WorkoutFileHarness;

/**
 * Factory is implemented as a raw type, so code that calls get through the Factory interface
 * receives an Object and must cast it. Code that holds a RecordManager_Factory gets a
 * RecordManager directly through the covariant get below.
 */
public final class RecordManager_Factory implements Factory {
  /**
   * All 39 provider fields are final and set only in the constructor, so the factory's own state
   * never changes across get calls.
   */
  private final Provider appConfigProvider;

  private final Provider userManagerProvider;

  /**
   * RecordTimer, RecordDataManager and RecordNotificationManager are used without imports, so they
   * resolve in com.velvadex.android.record. Moving any of them to another package requires adding
   * an import here.
   */
  private final Provider recordTimerProvider;

  private final Provider analyticsProvider;

  private final Provider studioManagerProvider;

  private final Provider ntpSystemTimeProvider;

  private final Provider mmfSystemTimeProvider;

  private final Provider appStartupBarrierProvider;

  /**
   * systemFeaturesProvider, deviceManagerWrapperProvider, activityTypeManagerHelperProvider,
   * recordTimerProvider, dispatcherProvider and recordEmitterProvider also appear in
   * RecordHeaderController_MembersInjector. Whether both classes receive the same objects depends
   * on the bindings, not on this factory.
   */
  private final Provider systemFeaturesProvider;

  private final Provider systemSettingsProvider;

  /**
   * Must supply com.velvadex.android.sensor.gps.LocationManager, not
   * android.location.LocationManager. The import decides which type the cast in get checks.
   */
  private final Provider locationManagerProvider;

  private final Provider gpsStatsStorageProvider;

  private final Provider hwSensorManagerProvider;

  /**
   * Despite its name, this provider must supply a WorkoutFileHarness, which get passes to
   * injectEventLogHarness.
   */
  private final Provider eventLogHarnessProvider;

  private final Provider gpsStatusManagerProvider;

  /**
   * Must supply a RecordDataManager, which get hands to injectStatsDataManager, so the field name
   * and the type differ.
   */
  private final Provider statsDataManagerProvider;

  private final Provider calorieCalculatorProvider;

  private final Provider recordStatsStorageProvider;

  private final Provider selectedGearManagerProvider;

  private final Provider voiceFeedbackManagerProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider userRouteManagerProvider;

  private final Provider pendingWorkoutManagerProvider;

  private final Provider sessionStartedManagerProvider;

  private final Provider recordSettingsStorageProvider;

  /**
   * Must supply a RecordNotificationManager from this package, not Android's NotificationManager.
   * The cast in get decides which type is accepted.
   */
  private final Provider notificationManagerProvider;

  private final Provider autoPauseSettingStorageProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider recordLiveTrackingManagerProvider;

  /**
   * Must supply a RecordAnalyticsManager, a different type from the AnalyticsManager that
   * analyticsProvider supplies.
   */
  private final Provider recordEventAnalyticsManagerProvider;

  /**
   * Supplies an android.os.Vibrator. Whatever the binding returns is stored without any check.
   */
  private final Provider vibratorProvider;

  private final Provider dispatcherProvider;

  private final Provider studioDataConsumerProvider;

  private final Provider permissionsManagerProvider;

  private final Provider recordQualityAnalyticsCoordinatorProvider;

  private final Provider recordEmitterProvider;

  private final Provider pendingWorkoutDataEmitterProvider;

  private final Provider sensorDataEmitterProvider;

  /**
   * Last in both the constructor and get, so this provider is queried only after the other 38 have
   * returned.
   */
  private final Provider applicationExitInfoStorageProvider;

  /**
   * All 39 parameters share the raw Provider type. Reordering two of them still compiles, and the
   * mistake only surfaces when get runs, as a ClassCastException or a wrongly wired field. The
   * field name, not the position, says what each provider supplies.
   */
  private RecordManager_Factory(Provider appConfigProvider,
      Provider userManagerProvider,
      Provider recordTimerProvider, Provider analyticsProvider,
      Provider studioManagerProvider,
      Provider ntpSystemTimeProvider,
      Provider mmfSystemTimeProvider,
      Provider appStartupBarrierProvider,
      Provider systemFeaturesProvider,
      Provider systemSettingsProvider,
      Provider locationManagerProvider,
      Provider gpsStatsStorageProvider,
      Provider hwSensorManagerProvider,
      Provider eventLogHarnessProvider,
      Provider gpsStatusManagerProvider,
      Provider statsDataManagerProvider,
      Provider calorieCalculatorProvider,
      Provider recordStatsStorageProvider,
      Provider selectedGearManagerProvider,
      Provider voiceFeedbackManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider userRouteManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider sessionStartedManagerProvider,
      Provider recordSettingsStorageProvider,
      Provider notificationManagerProvider,
      Provider autoPauseSettingStorageProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordLiveTrackingManagerProvider,
      Provider recordEventAnalyticsManagerProvider,
      Provider vibratorProvider, Provider dispatcherProvider,
      Provider studioDataConsumerProvider,
      Provider permissionsManagerProvider,
      Provider recordQualityAnalyticsCoordinatorProvider,
      Provider recordEmitterProvider,
      Provider pendingWorkoutDataEmitterProvider,
      Provider sensorDataEmitterProvider,
      Provider applicationExitInfoStorageProvider) {
    // Stores every provider without a null check. A null one is only noticed when get calls it and
    // throws a NullPointerException, after the providers before it have already been queried.
    this.appConfigProvider = appConfigProvider;
    this.userManagerProvider = userManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.analyticsProvider = analyticsProvider;
    this.studioManagerProvider = studioManagerProvider;
    this.ntpSystemTimeProvider = ntpSystemTimeProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.appStartupBarrierProvider = appStartupBarrierProvider;
    this.systemFeaturesProvider = systemFeaturesProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.gpsStatsStorageProvider = gpsStatsStorageProvider;
    this.hwSensorManagerProvider = hwSensorManagerProvider;
    this.eventLogHarnessProvider = eventLogHarnessProvider;
    this.gpsStatusManagerProvider = gpsStatusManagerProvider;
    this.statsDataManagerProvider = statsDataManagerProvider;
    this.calorieCalculatorProvider = calorieCalculatorProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.voiceFeedbackManagerProvider = voiceFeedbackManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.userRouteManagerProvider = userRouteManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.sessionStartedManagerProvider = sessionStartedManagerProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.autoPauseSettingStorageProvider = autoPauseSettingStorageProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.recordLiveTrackingManagerProvider = recordLiveTrackingManagerProvider;
    this.recordEventAnalyticsManagerProvider = recordEventAnalyticsManagerProvider;
    this.vibratorProvider = vibratorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.studioDataConsumerProvider = studioDataConsumerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.recordQualityAnalyticsCoordinatorProvider = recordQualityAnalyticsCoordinatorProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.pendingWorkoutDataEmitterProvider = pendingWorkoutDataEmitterProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
    this.applicationExitInfoStorageProvider = applicationExitInfoStorageProvider;
  }

  /**
   * This is the public entry point, since the constructor is private. It passes the 39 providers
   * on in the same order and calls none of them, so no dependency is resolved until get runs.
   */
  public static RecordManager_Factory create(Provider appConfigProvider,
      Provider userManagerProvider,
      Provider recordTimerProvider, Provider analyticsProvider,
      Provider studioManagerProvider,
      Provider ntpSystemTimeProvider,
      Provider mmfSystemTimeProvider,
      Provider appStartupBarrierProvider,
      Provider systemFeaturesProvider,
      Provider systemSettingsProvider,
      Provider locationManagerProvider,
      Provider gpsStatsStorageProvider,
      Provider hwSensorManagerProvider,
      Provider eventLogHarnessProvider,
      Provider gpsStatusManagerProvider,
      Provider statsDataManagerProvider,
      Provider calorieCalculatorProvider,
      Provider recordStatsStorageProvider,
      Provider selectedGearManagerProvider,
      Provider voiceFeedbackManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider userRouteManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider sessionStartedManagerProvider,
      Provider recordSettingsStorageProvider,
      Provider notificationManagerProvider,
      Provider autoPauseSettingStorageProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordLiveTrackingManagerProvider,
      Provider recordEventAnalyticsManagerProvider,
      Provider vibratorProvider, Provider dispatcherProvider,
      Provider studioDataConsumerProvider,
      Provider permissionsManagerProvider,
      Provider recordQualityAnalyticsCoordinatorProvider,
      Provider recordEmitterProvider,
      Provider pendingWorkoutDataEmitterProvider,
      Provider sensorDataEmitterProvider,
      Provider applicationExitInfoStorageProvider) {
    return new RecordManager_Factory(appConfigProvider, userManagerProvider, recordTimerProvider, analyticsProvider, studioManagerProvider, ntpSystemTimeProvider, mmfSystemTimeProvider, appStartupBarrierProvider, systemFeaturesProvider, systemSettingsProvider, locationManagerProvider, gpsStatsStorageProvider, hwSensorManagerProvider, eventLogHarnessProvider, gpsStatusManagerProvider, statsDataManagerProvider, calorieCalculatorProvider, recordStatsStorageProvider, selectedGearManagerProvider, voiceFeedbackManagerProvider, deviceManagerWrapperProvider, userRouteManagerProvider, pendingWorkoutManagerProvider, sessionStartedManagerProvider, recordSettingsStorageProvider, notificationManagerProvider, autoPauseSettingStorageProvider, activityTypeManagerHelperProvider, recordLiveTrackingManagerProvider, recordEventAnalyticsManagerProvider, vibratorProvider, dispatcherProvider, studioDataConsumerProvider, permissionsManagerProvider, recordQualityAnalyticsCoordinatorProvider, recordEmitterProvider, pendingWorkoutDataEmitterProvider, sensorDataEmitterProvider, applicationExitInfoStorageProvider);
  }

  /**
   * Builds a RecordManager with its no-argument constructor and injects nothing. The result holds
   * none of the values get would set, so callers that need them fill the fields through
   * RecordManager_MembersInjector themselves.
   */
  public static RecordManager newInstance() {
    return new RecordManager();
  }

  @Override
  public RecordManager get() {
    // A new object is made on every call, and the factory keeps no reference to it. Any sharing of
    // a RecordManager must come from how this factory is used, not from the factory itself.
    RecordManager instance = newInstance();
    // Each line asks one provider for a value, casts it to the type the inject method expects, and
    // stores it. The 39 calls run in field order, so each provider's get runs before those listed
    // after it.
    RecordManager_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    RecordManager_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    RecordManager_MembersInjector.injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    RecordManager_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    // StudioManager comes from io.uacf.studio, while studioDataConsumerProvider separately
    // supplies a StudioDataConsumer from this app's config package.
    RecordManager_MembersInjector.injectStudioManager(instance, (StudioManager) studioManagerProvider.get());
    RecordManager_MembersInjector.injectNtpSystemTime(instance, (NtpSystemTime) ntpSystemTimeProvider.get());
    RecordManager_MembersInjector.injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
    // AppStartupBarrier is stored like any other dependency; get neither waits on it nor calls it.
    RecordManager_MembersInjector.injectAppStartupBarrier(instance, (AppStartupBarrier) appStartupBarrierProvider.get());
    RecordManager_MembersInjector.injectSystemFeatures(instance, (SystemFeatures) systemFeaturesProvider.get());
    RecordManager_MembersInjector.injectSystemSettings(instance, (SystemSettings) systemSettingsProvider.get());
    RecordManager_MembersInjector.injectLocationManager(instance, (LocationManager) locationManagerProvider.get());
    // GpsStatsStorage comes from io.uacf.studio.storage, not from the record.prefs package that
    // holds the other storage types used here.
    RecordManager_MembersInjector.injectGpsStatsStorage(instance, (GpsStatsStorage) gpsStatsStorageProvider.get());
    RecordManager_MembersInjector.injectHwSensorManager(instance, (HwSensorManager) hwSensorManagerProvider.get());
    RecordManager_MembersInjector.injectEventLogHarness(instance, (WorkoutFileHarness) eventLogHarnessProvider.get());
    RecordManager_MembersInjector.injectGpsStatusManager(instance, (GpsStatusManager) gpsStatusManagerProvider.get());
    RecordManager_MembersInjector.injectStatsDataManager(instance, (RecordDataManager) statsDataManagerProvider.get());
    RecordManager_MembersInjector.injectCalorieCalculator(instance, (CalorieCalculator) calorieCalculatorProvider.get());
    RecordManager_MembersInjector.injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    RecordManager_MembersInjector.injectSelectedGearManager(instance, (SelectedGearManager) selectedGearManagerProvider.get());
    RecordManager_MembersInjector.injectVoiceFeedbackManager(instance, (VoiceFeedbackManager) voiceFeedbackManagerProvider.get());
    RecordManager_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    // userRouteManagerProvider must yield a UserRoutePreferenceManager. As with several providers
    // here, the field name does not match the type the cast requires.
    RecordManager_MembersInjector.injectUserRouteManager(instance, (UserRoutePreferenceManager) userRouteManagerProvider.get());
    RecordManager_MembersInjector.injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    RecordManager_MembersInjector.injectSessionStartedManager(instance, (SessionStartedManager) sessionStartedManagerProvider.get());
    RecordManager_MembersInjector.injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    RecordManager_MembersInjector.injectNotificationManager(instance, (RecordNotificationManager) notificationManagerProvider.get());
    RecordManager_MembersInjector.injectAutoPauseSettingStorage(instance, (AutoPauseSettingStorage) autoPauseSettingStorageProvider.get());
    RecordManager_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    RecordManager_MembersInjector.injectRecordLiveTrackingManager(instance, (RecordLiveTrackingManager) recordLiveTrackingManagerProvider.get());
    RecordManager_MembersInjector.injectRecordEventAnalyticsManager(instance, (RecordAnalyticsManager) recordEventAnalyticsManagerProvider.get());
    RecordManager_MembersInjector.injectVibrator(instance, (Vibrator) vibratorProvider.get());
    // Stores the DispatcherProvider obtained from the provider, not the provider itself.
    // RecordManager receives one value and never sees this factory's dispatcherProvider field.
    RecordManager_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    RecordManager_MembersInjector.injectStudioDataConsumer(instance, (StudioDataConsumer) studioDataConsumerProvider.get());
    RecordManager_MembersInjector.injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    RecordManager_MembersInjector.injectRecordQualityAnalyticsCoordinator(instance, (RecordQualityAnalyticsCoordinator) recordQualityAnalyticsCoordinatorProvider.get());
    RecordManager_MembersInjector.injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
    RecordManager_MembersInjector.injectPendingWorkoutDataEmitter(instance, (PendingWorkoutDataEmitter) pendingWorkoutDataEmitterProvider.get());
    RecordManager_MembersInjector.injectSensorDataEmitter(instance, (SensorDataEmitter) sensorDataEmitterProvider.get());
    // If any get or cast above throws, get exits before this point and the partly filled
    // RecordManager is dropped with the local variable. Callers of get never receive a
    // half-injected object.
    RecordManager_MembersInjector.injectApplicationExitInfoStorage(instance, (ApplicationExitInfoStorage) applicationExitInfoStorageProvider.get());
    // Returned only after all 39 fields have been filled.
    return instance;
  }
}
