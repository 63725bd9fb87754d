package com.velvadex.android.remote;

import android.content.Context;

import com.velvadex.android.activity.format.ActionToVerbFormat;
import com.velvadex.android.activity.format.RouteNameFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.RecordAnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dataconsumer.consumers.PendingWorkoutConsumer;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.studio.config.StudioDataConsumer;

import io.uacf.studio.StudioManager;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds RemoteManager by field injection. It first constructs with the empty constructor and then
 * sets each field through the members injector. Every call to get produces a new instance and asks
 * each provider again, so any single-instance behaviour comes from how this factory is scoped.
 */
public final class RemoteManager_Factory implements Factory<RemoteManager> {
  private final Provider2<Context> contextProvider;

  private final Provider2<RecordTimer> recordTimerProvider;

  private final Provider2<RecordManager> recordManagerProvider;

  private final Provider2<StudioManager> studioManagerProvider;

  private final Provider2<RecordAnalyticsManager> recordAnalyticsManagerProvider;

  private final Provider2<WorkoutConverter> workoutConverterProvider;

  private final Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider2<SelectedGearManager> selectedGearManagerProvider;

  private final Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider2<HwSensorController> hwSensorControllerProvider;

  private final Provider2<RouteNameFormat> routeNameFormatProvider;

  private final Provider2<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<ActionToVerbFormat> actionToVerbFormatProvider;

  private final Provider2<RecordStatsStorage> recordStatsStorageProvider;

  private final Provider2<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider2<DispatcherProvider> dispatcherProvider;

  private final Provider2<StudioDataConsumer> studioDataConsumerProvider;

  private final Provider2<RecordEmitter> recordEmitterProvider;

  private final Provider2<PendingWorkoutConsumer> pendingWorkoutConsumerProvider;

  private final Provider2<SensorDataEmitter> sensorDataEmitterProvider;

  /**
   * The parameter order must match create and the order of the assignments below. Providers of
   * different types cannot be silently swapped, but a reorder still has to be kept consistent in
   * all three places.
   */
  private RemoteManager_Factory(
      Provider2<Context> contextProvider,
      Provider2<RecordTimer> recordTimerProvider,
      Provider2<RecordManager> recordManagerProvider,
      Provider2<StudioManager> studioManagerProvider,
      Provider2<RecordAnalyticsManager> recordAnalyticsManagerProvider,
      Provider2<WorkoutConverter> workoutConverterProvider,
      Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider2<SelectedGearManager> selectedGearManagerProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<HwSensorController> hwSensorControllerProvider,
      Provider2<RouteNameFormat> routeNameFormatProvider,
      Provider2<WorkoutNameFormat> workoutNameFormatProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<ActionToVerbFormat> actionToVerbFormatProvider,
      Provider2<RecordStatsStorage> recordStatsStorageProvider,
      Provider2<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<StudioDataConsumer> studioDataConsumerProvider,
      Provider2<RecordEmitter> recordEmitterProvider,
      Provider2<PendingWorkoutConsumer> pendingWorkoutConsumerProvider,
      Provider2<SensorDataEmitter> sensorDataEmitterProvider) {
    this.contextProvider = contextProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.studioManagerProvider = studioManagerProvider;
    this.recordAnalyticsManagerProvider = recordAnalyticsManagerProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.hwSensorControllerProvider = hwSensorControllerProvider;
    this.routeNameFormatProvider = routeNameFormatProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.userManagerProvider = userManagerProvider;
    this.actionToVerbFormatProvider = actionToVerbFormatProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.studioDataConsumerProvider = studioDataConsumerProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.pendingWorkoutConsumerProvider = pendingWorkoutConsumerProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
  }

  /**
   * All fields are set before the instance is returned, so the caller receives a fully injected
   * object. Until init runs, no handlers are registered. The order of the injections does not
   * matter, because the injectors only assign fields and run none of the instance's logic.
   */
  @Override
  public RemoteManager get() {
    RemoteManager instance = newInstance();
    RemoteManager_MembersInjector.injectContext(instance, contextProvider.get());
    RemoteManager_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    RemoteManager_MembersInjector.injectRecordManager(instance, recordManagerProvider.get());
    RemoteManager_MembersInjector.injectStudioManager(instance, studioManagerProvider.get());
    RemoteManager_MembersInjector.injectRecordAnalyticsManager(instance, recordAnalyticsManagerProvider.get());
    RemoteManager_MembersInjector.injectWorkoutConverter(instance, workoutConverterProvider.get());
    RemoteManager_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    RemoteManager_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    RemoteManager_MembersInjector.injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    RemoteManager_MembersInjector.injectHwSensorController(instance, hwSensorControllerProvider.get());
    RemoteManager_MembersInjector.injectRouteNameFormat(instance, routeNameFormatProvider.get());
    RemoteManager_MembersInjector.injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
    RemoteManager_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    RemoteManager_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    RemoteManager_MembersInjector.injectActionToVerbFormat(instance, actionToVerbFormatProvider.get());
    RemoteManager_MembersInjector.injectRecordStatsStorage(instance, recordStatsStorageProvider.get());
    RemoteManager_MembersInjector.injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    RemoteManager_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    RemoteManager_MembersInjector.injectStudioDataConsumer(instance, studioDataConsumerProvider.get());
    RemoteManager_MembersInjector.injectRecordEmitter(instance, recordEmitterProvider.get());
    RemoteManager_MembersInjector.injectPendingWorkoutConsumer(instance, pendingWorkoutConsumerProvider.get());
    RemoteManager_MembersInjector.injectSensorDataEmitter(instance, sensorDataEmitterProvider.get());
    return instance;
  }

  /**
   * Static entry point used by the wiring code to obtain the factory. It only stores the providers
   * and resolves none of them; each provider is resolved later, when get is called.
   */
  public static RemoteManager_Factory create(
      Provider2<Context> contextProvider,
      Provider2<RecordTimer> recordTimerProvider,
      Provider2<RecordManager> recordManagerProvider,
      Provider2<StudioManager> studioManagerProvider,
      Provider2<RecordAnalyticsManager> recordAnalyticsManagerProvider,
      Provider2<WorkoutConverter> workoutConverterProvider,
      Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider2<SelectedGearManager> selectedGearManagerProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<HwSensorController> hwSensorControllerProvider,
      Provider2<RouteNameFormat> routeNameFormatProvider,
      Provider2<WorkoutNameFormat> workoutNameFormatProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<ActionToVerbFormat> actionToVerbFormatProvider,
      Provider2<RecordStatsStorage> recordStatsStorageProvider,
      Provider2<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<StudioDataConsumer> studioDataConsumerProvider,
      Provider2<RecordEmitter> recordEmitterProvider,
      Provider2<PendingWorkoutConsumer> pendingWorkoutConsumerProvider,
      Provider2<SensorDataEmitter> sensorDataEmitterProvider) {
    return new RemoteManager_Factory(contextProvider, recordTimerProvider, recordManagerProvider, studioManagerProvider, recordAnalyticsManagerProvider, workoutConverterProvider, deviceManagerWrapperProvider, selectedGearManagerProvider, pendingWorkoutManagerProvider, hwSensorControllerProvider, routeNameFormatProvider, workoutNameFormatProvider, activityTypeManagerHelperProvider, userManagerProvider, actionToVerbFormatProvider, recordStatsStorageProvider, recordSettingsStorageProvider, dispatcherProvider, studioDataConsumerProvider, recordEmitterProvider, pendingWorkoutConsumerProvider, sensorDataEmitterProvider);
  }

  /**
   * Constructs without injecting anything, so every field stays null until the members injector
   * sets it. Calling methods on the result before injection throws.
   */
  public static RemoteManager newInstance() {
    return new RemoteManager();
  }
}
