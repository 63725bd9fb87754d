/*
 * Builds RemoteManager instances for Dagger, holding one Provider for each of the manager's
 * twenty-three injected dependencies. get() creates the manager through its empty constructor and
 * then sets its fields one by one through RemoteManager_MembersInjector. The constructor is
 * private, so the static create method is the only way to build a factory; it takes the same
 * providers in the same order. Adding or removing a RemoteManager dependency means changing a
 * field, a constructor parameter, a create parameter and an injection line here together.
 */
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
import com.velvadex.android.event.EventBus;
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
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * The provider fields are read only inside get(), so dependencies are resolved on each call rather
 * than when the factory is built.
 */
public final class RemoteManager_Factory implements Factory<RemoteManager> {
  /**
   * The fields follow the order of the constructor and create parameters, not the order in which
   * RemoteManager declares its fields.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<RecordManager> recordManagerProvider;

  private final Provider<StudioManager> studioManagerProvider;

  private final Provider<RecordAnalyticsManager> recordAnalyticsManagerProvider;

  private final Provider<WorkoutConverter> workoutConverterProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<HwSensorController> hwSensorControllerProvider;

  private final Provider<RouteNameFormat> routeNameFormatProvider;

  private final Provider<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<ActionToVerbFormat> actionToVerbFormatProvider;

  private final Provider<RecordStatsStorage> recordStatsStorageProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  /**
   * Despite its name, this holds a Provider of DispatcherProvider; calling get() on it yields the
   * DispatcherProvider that is injected.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<StudioDataConsumer> studioDataConsumerProvider;

  private final Provider<RecordEmitter> recordEmitterProvider;

  private final Provider<PendingWorkoutConsumer> pendingWorkoutConsumerProvider;

  private final Provider<SensorDataEmitter> sensorDataEmitterProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Every parameter has a distinct type, so a call that passes providers out of order fails to
   * compile rather than wiring the wrong dependency.
   */
  private RemoteManager_Factory(
      Provider<Context> contextProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<StudioManager> studioManagerProvider,
      Provider<RecordAnalyticsManager> recordAnalyticsManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<RouteNameFormat> routeNameFormatProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<ActionToVerbFormat> actionToVerbFormatProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StudioDataConsumer> studioDataConsumerProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<PendingWorkoutConsumer> pendingWorkoutConsumerProvider,
      Provider<SensorDataEmitter> sensorDataEmitterProvider,
      Provider<EventBus> eventBusProvider) {
    // Providers are stored without being called; nothing is resolved until get().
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
    // A null provider is stored as it is and fails only when get() calls it, with a
    // NullPointerException.
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Builds a new RemoteManager on every call and asks each provider once for its value; get()
   * itself never returns a cached instance.
   */
  @Override
  public RemoteManager get() {
    // The constructor runs first and the fields are set only afterwards, so RemoteManager's
    // constructor and field initializers see every injected field as null.
    RemoteManager instance = newInstance();
    // The injection order follows the provider order, not any dependency between fields. That is
    // harmless because RemoteManager reads none of these fields until a method such as init is
    // called.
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
    // A new dependency needs its own injection line before the return, or its field stays null on
    // the returned instance.
    RemoteManager_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    // The instance is returned without init having been called; event handlers are registered only
    // when a caller invokes init.
    return instance;
  }

  /**
   * The parameters must keep the private constructor's order, because the arguments are passed
   * straight through.
   */
  public static RemoteManager_Factory create(
      Provider<Context> contextProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<StudioManager> studioManagerProvider,
      Provider<RecordAnalyticsManager> recordAnalyticsManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<RouteNameFormat> routeNameFormatProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<ActionToVerbFormat> actionToVerbFormatProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StudioDataConsumer> studioDataConsumerProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<PendingWorkoutConsumer> pendingWorkoutConsumerProvider,
      Provider<SensorDataEmitter> sensorDataEmitterProvider,
      Provider<EventBus> eventBusProvider) {
    return new RemoteManager_Factory(contextProvider, recordTimerProvider, recordManagerProvider, studioManagerProvider, recordAnalyticsManagerProvider, workoutConverterProvider, deviceManagerWrapperProvider, selectedGearManagerProvider, pendingWorkoutManagerProvider, hwSensorControllerProvider, routeNameFormatProvider, workoutNameFormatProvider, activityTypeManagerHelperProvider, userManagerProvider, actionToVerbFormatProvider, recordStatsStorageProvider, recordSettingsStorageProvider, dispatcherProvider, studioDataConsumerProvider, recordEmitterProvider, pendingWorkoutConsumerProvider, sensorDataEmitterProvider, eventBusProvider);
  }

  /**
   * Returns a bare RemoteManager whose injected fields are all null; get() relies on this and then
   * injects, so a direct caller must set the fields before using its methods.
   */
  public static RemoteManager newInstance() {
    return new RemoteManager();
  }
}
