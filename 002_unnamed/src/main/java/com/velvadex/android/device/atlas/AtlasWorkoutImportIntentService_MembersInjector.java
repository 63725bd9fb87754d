/*
 * Sets the fourteen dependency fields of an AtlasWorkoutImportIntentService through Dagger's
 * MembersInjector contract. create takes one Provider per field and keeps them. Each injectMembers
 * call then asks every provider once, casts the result to the field's type, and hands it to the
 * matching static inject method, which assigns the field directly. The static inject methods can
 * also be called alone to set a single field. The service's fields must be visible from this
 * package, since they are written without setters.
 */
package com.velvadex.android.device.atlas;

import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordStatsStorage;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import com.ua.zenvenix.gear.GearManager;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Holds nothing but the providers, so one instance can inject any number of services. Each call
 * asks the providers again, and whether that yields a new object or a shared one depends on how
 * each provider is bound.
 */
public final class AtlasWorkoutImportIntentService_MembersInjector implements MembersInjector<AtlasWorkoutImportIntentService> {
  /**
   * The fields are raw Provider, so the element type is known only at the casts in injectMembers.
   * All fourteen are final and set once by the constructor.
   */
  private final Provider mmfSystemTimeProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider gearManagerProvider;

  private final Provider userManagerProvider;

  private final Provider deviceSyncNotificationManagerProvider;

  private final Provider workoutConverterProvider;

  private final Provider workoutDataSourceProvider;

  private final Provider pendingWorkoutManagerProvider;

  private final Provider uaExceptionHandlerProvider;

  private final Provider analyticsProvider;

  private final Provider workoutNameFormatProvider;

  private final Provider recordTimerProvider;

  private final Provider recordStatsStorageProvider;

  private final Provider dispatcherProvider;

  /**
   * Private, so create is the only way to build one. It only stores the providers and calls none
   * of them, so building the injector obtains no dependency.
   */
  private AtlasWorkoutImportIntentService_MembersInjector(
      Provider mmfSystemTimeProvider,
      Provider deviceManagerWrapperProvider,
      Provider gearManagerProvider,
      Provider userManagerProvider,
      Provider deviceSyncNotificationManagerProvider,
      Provider workoutConverterProvider,
      Provider workoutDataSourceProvider,
      Provider pendingWorkoutManagerProvider,
      Provider uaExceptionHandlerProvider,
      Provider analyticsProvider,
      Provider workoutNameFormatProvider,
      Provider recordTimerProvider,
      Provider recordStatsStorageProvider,
      Provider dispatcherProvider) {
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.deviceSyncNotificationManagerProvider = deviceSyncNotificationManagerProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.uaExceptionHandlerProvider = uaExceptionHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Factory entry point; because all fourteen parameters are Provider, a caller that passes them
   * in the wrong order gets no compile error, only a ClassCastException later in injectMembers.
   */
  public static MembersInjector<AtlasWorkoutImportIntentService> create(
      Provider mmfSystemTimeProvider,
      Provider deviceManagerWrapperProvider,
      Provider gearManagerProvider,
      Provider userManagerProvider,
      Provider deviceSyncNotificationManagerProvider,
      Provider workoutConverterProvider,
      Provider workoutDataSourceProvider,
      Provider pendingWorkoutManagerProvider,
      Provider uaExceptionHandlerProvider,
      Provider analyticsProvider,
      Provider workoutNameFormatProvider,
      Provider recordTimerProvider,
      Provider recordStatsStorageProvider,
      Provider dispatcherProvider) {
    // Passes the arguments through in the order the constructor declares them, so the order of
    // create's parameters is the order in which the fields are stored.
    return new AtlasWorkoutImportIntentService_MembersInjector(mmfSystemTimeProvider, deviceManagerWrapperProvider, gearManagerProvider, userManagerProvider, deviceSyncNotificationManagerProvider, workoutConverterProvider, workoutDataSourceProvider, pendingWorkoutManagerProvider, uaExceptionHandlerProvider, analyticsProvider, workoutNameFormatProvider, recordTimerProvider, recordStatsStorageProvider, dispatcherProvider);
  }

  /**
   * Providers are asked one at a time, in the order the fields are declared, and each field is
   * assigned right away. If a get() or a cast throws, the fields before it are already set and
   * those after it are left as they were.
   */
  @Override
  public void injectMembers(AtlasWorkoutImportIntentService instance) {
    injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    injectGearManager(instance, (GearManager) gearManagerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectDeviceSyncNotificationManager(instance, (DeviceSyncNotificationManager) deviceSyncNotificationManagerProvider.get());
    injectWorkoutConverter(instance, (WorkoutConverter) workoutConverterProvider.get());
    injectWorkoutDataSource(instance, (WorkoutDataSource) workoutDataSourceProvider.get());
    injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    injectUaExceptionHandler(instance, (UaExceptionHandler) uaExceptionHandlerProvider.get());
    injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    // The provider field named dispatcherProvider yields the DispatcherProvider object that lands
    // in the service field of the same name.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
  }

  /**
   * Writes straight into the service's field with no null check, so passing null leaves the field
   * null.
   */
  public static void injectMmfSystemTime(AtlasWorkoutImportIntentService instance,
      MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  public static void injectDeviceManagerWrapper(AtlasWorkoutImportIntentService instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectGearManager(AtlasWorkoutImportIntentService instance,
      GearManager gearManager) {
    instance.gearManager = gearManager;
  }

  public static void injectUserManager(AtlasWorkoutImportIntentService instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectDeviceSyncNotificationManager(AtlasWorkoutImportIntentService instance,
      DeviceSyncNotificationManager deviceSyncNotificationManager) {
    instance.deviceSyncNotificationManager = deviceSyncNotificationManager;
  }

  public static void injectWorkoutConverter(AtlasWorkoutImportIntentService instance,
      WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  public static void injectWorkoutDataSource(AtlasWorkoutImportIntentService instance,
      WorkoutDataSource workoutDataSource) {
    instance.workoutDataSource = workoutDataSource;
  }

  public static void injectPendingWorkoutManager(AtlasWorkoutImportIntentService instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectUaExceptionHandler(AtlasWorkoutImportIntentService instance,
      UaExceptionHandler uaExceptionHandler) {
    instance.uaExceptionHandler = uaExceptionHandler;
  }

  /**
   * The provider here is named analyticsProvider, but the service field it fills is called
   * analytics.
   */
  public static void injectAnalytics(AtlasWorkoutImportIntentService instance,
      AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectWorkoutNameFormat(AtlasWorkoutImportIntentService instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  public static void injectRecordTimer(AtlasWorkoutImportIntentService instance,
      RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectRecordStatsStorage(AtlasWorkoutImportIntentService instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  /**
   * Takes the DispatcherProvider value itself, not a Provider of it. The parameter shares its name
   * with this class's provider field but is a different object.
   */
  public static void injectDispatcherProvider(AtlasWorkoutImportIntentService instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
