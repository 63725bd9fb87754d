/*
 * Fills the dependency fields of an existing RemoteManager from 23 javax.inject providers. The
 * static create method wraps the providers in an injector. injectMembers then asks each provider
 * for a value, casts it to the field's type and hands it to a matching static injectX method,
 * which writes it straight into the instance field. The providers are held as raw types, so a
 * provider yielding the wrong type still compiles and only fails with a ClassCastException at
 * injection time. The static injectX methods can also be called on their own to set one field, for
 * example in a test.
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

import dagger.MembersInjector;

import io.uacf.studio.StudioManager;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RemoteManager_MembersInjector implements MembersInjector<RemoteManager> {
  // Each field keeps the provider itself rather than a resolved value, so get() runs anew on every
  // injectMembers call. Whether that yields a shared or a fresh object is decided by the provider,
  // not here.
  private final Provider contextProvider;

  private final Provider recordTimerProvider;

  private final Provider recordManagerProvider;

  private final Provider studioManagerProvider;

  private final Provider recordAnalyticsManagerProvider;

  private final Provider workoutConverterProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider selectedGearManagerProvider;

  private final Provider pendingWorkoutManagerProvider;

  private final Provider hwSensorControllerProvider;

  private final Provider routeNameFormatProvider;

  private final Provider workoutNameFormatProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider userManagerProvider;

  private final Provider actionToVerbFormatProvider;

  private final Provider recordStatsStorageProvider;

  private final Provider recordSettingsStorageProvider;

  private final Provider dispatcherProvider;

  private final Provider studioDataConsumerProvider;

  private final Provider recordEmitterProvider;

  private final Provider pendingWorkoutConsumerProvider;

  private final Provider sensorDataEmitterProvider;

  private final Provider eventBusProvider;

  // Private, so instances come only through create. The 23 parameters are positional and share the
  // raw Provider type, so their order must match the field list exactly.
  private RemoteManager_MembersInjector(Provider contextProvider,
      Provider recordTimerProvider,
      Provider recordManagerProvider,
      Provider studioManagerProvider,
      Provider recordAnalyticsManagerProvider,
      Provider workoutConverterProvider,
      Provider deviceManagerWrapperProvider,
      Provider selectedGearManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider hwSensorControllerProvider,
      Provider routeNameFormatProvider,
      Provider workoutNameFormatProvider,
      Provider activityTypeManagerHelperProvider,
      Provider userManagerProvider,
      Provider actionToVerbFormatProvider,
      Provider recordStatsStorageProvider,
      Provider recordSettingsStorageProvider,
      Provider dispatcherProvider,
      Provider studioDataConsumerProvider,
      Provider recordEmitterProvider,
      Provider pendingWorkoutConsumerProvider,
      Provider sensorDataEmitterProvider,
      Provider eventBusProvider) {
    // Plain assignments with no null checks; a null provider shows up later as a
    // NullPointerException in injectMembers rather than here.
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
    this.eventBusProvider = eventBusProvider;
  }

  // Because every parameter has the same raw type, passing, say, recordTimerProvider where
  // recordManagerProvider belongs still compiles. The mistake only appears as a ClassCastException
  // at the matching cast in injectMembers.
  public static MembersInjector<RemoteManager> create(Provider contextProvider,
      Provider recordTimerProvider,
      Provider recordManagerProvider,
      Provider studioManagerProvider,
      Provider recordAnalyticsManagerProvider,
      Provider workoutConverterProvider,
      Provider deviceManagerWrapperProvider,
      Provider selectedGearManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider hwSensorControllerProvider,
      Provider routeNameFormatProvider,
      Provider workoutNameFormatProvider,
      Provider activityTypeManagerHelperProvider,
      Provider userManagerProvider,
      Provider actionToVerbFormatProvider,
      Provider recordStatsStorageProvider,
      Provider recordSettingsStorageProvider,
      Provider dispatcherProvider,
      Provider studioDataConsumerProvider,
      Provider recordEmitterProvider,
      Provider pendingWorkoutConsumerProvider,
      Provider sensorDataEmitterProvider,
      Provider eventBusProvider) {
    // Forwards the arguments in the order received, so the parameter order of create and of the
    // constructor must stay identical.
    return new RemoteManager_MembersInjector(contextProvider, recordTimerProvider, recordManagerProvider, studioManagerProvider, recordAnalyticsManagerProvider, workoutConverterProvider, deviceManagerWrapperProvider, selectedGearManagerProvider, pendingWorkoutManagerProvider, hwSensorControllerProvider, routeNameFormatProvider, workoutNameFormatProvider, activityTypeManagerHelperProvider, userManagerProvider, actionToVerbFormatProvider, recordStatsStorageProvider, recordSettingsStorageProvider, dispatcherProvider, studioDataConsumerProvider, recordEmitterProvider, pendingWorkoutConsumerProvider, sensorDataEmitterProvider, eventBusProvider);
  }

  // Sets all 23 fields of the given instance in place, one provider call each, top to bottom. If a
  // provider throws or a cast fails midway, fields earlier in the list are already set and later
  // ones keep their previous values.
  @Override
  public void injectMembers(RemoteManager instance) {
    // The cast is needed because a raw Provider's get returns Object. A null from a provider
    // passes the cast and is stored as null.
    injectContext(instance, (Context) contextProvider.get());
    injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    injectRecordManager(instance, (RecordManager) recordManagerProvider.get());
    injectStudioManager(instance, (StudioManager) studioManagerProvider.get());
    injectRecordAnalyticsManager(instance, (RecordAnalyticsManager) recordAnalyticsManagerProvider.get());
    injectWorkoutConverter(instance, (WorkoutConverter) workoutConverterProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    injectSelectedGearManager(instance, (SelectedGearManager) selectedGearManagerProvider.get());
    injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    injectHwSensorController(instance, (HwSensorController) hwSensorControllerProvider.get());
    injectRouteNameFormat(instance, (RouteNameFormat) routeNameFormatProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectActionToVerbFormat(instance, (ActionToVerbFormat) actionToVerbFormatProvider.get());
    injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    // Reads this injector's own dispatcherProvider field and writes RemoteManager's
    // dispatcherProvider field. The two share a name, but the first holds a Provider and the
    // second the DispatcherProvider value itself.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectStudioDataConsumer(instance, (StudioDataConsumer) studioDataConsumerProvider.get());
    injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
    injectPendingWorkoutConsumer(instance, (PendingWorkoutConsumer) pendingWorkoutConsumerProvider.get());
    injectSensorDataEmitter(instance, (SensorDataEmitter) sensorDataEmitterProvider.get());
    // eventBus is set last, so code that needs a fully populated instance should run only after
    // injectMembers returns.
    injectEventBus(instance, (EventBus) eventBusProvider.get());
  }

  // Writes the field directly, so RemoteManager's context field cannot be made private without
  // breaking this method. With no null check, passing null clears the field.
  public static void injectContext(RemoteManager instance, Context context) {
    instance.context = context;
  }

  public static void injectRecordTimer(RemoteManager instance,
      RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectRecordManager(RemoteManager instance,
      RecordManager recordManager) {
    instance.recordManager = recordManager;
  }

  // StudioManager comes from io.uacf.studio, outside the com.velvadex packages, but it is set the
  // same way as the other fields.
  public static void injectStudioManager(RemoteManager instance, StudioManager studioManager) {
    instance.studioManager = studioManager;
  }

  public static void injectRecordAnalyticsManager(RemoteManager instance,
      RecordAnalyticsManager recordAnalyticsManager) {
    instance.recordAnalyticsManager = recordAnalyticsManager;
  }

  public static void injectWorkoutConverter(RemoteManager instance,
      WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  public static void injectDeviceManagerWrapper(RemoteManager instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectSelectedGearManager(RemoteManager instance,
      SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  public static void injectPendingWorkoutManager(RemoteManager instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectHwSensorController(RemoteManager instance,
      HwSensorController hwSensorController) {
    instance.hwSensorController = hwSensorController;
  }

  // Like every injectX method here, this one only assigns and returns, so it has no ordering
  // requirement with the others when called directly.
  public static void injectRouteNameFormat(RemoteManager instance, RouteNameFormat routeNameFormat) {
    instance.routeNameFormat = routeNameFormat;
  }

  public static void injectWorkoutNameFormat(RemoteManager instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  public static void injectActivityTypeManagerHelper(RemoteManager instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  // The target field is named userManager, but its type is UserManager2, so callers must pass a
  // UserManager2 instance.
  public static void injectUserManager(RemoteManager instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectActionToVerbFormat(RemoteManager instance,
      ActionToVerbFormat actionToVerbFormat) {
    instance.actionToVerbFormat = actionToVerbFormat;
  }

  public static void injectRecordStatsStorage(RemoteManager instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  public static void injectRecordSettingsStorage(RemoteManager instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  // Callers invoking this directly pass the DispatcherProvider value itself, not a javax Provider
  // wrapping it.
  public static void injectDispatcherProvider(RemoteManager instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectStudioDataConsumer(RemoteManager instance,
      StudioDataConsumer studioDataConsumer) {
    instance.studioDataConsumer = studioDataConsumer;
  }

  public static void injectRecordEmitter(RemoteManager instance, RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }

  public static void injectPendingWorkoutConsumer(RemoteManager instance,
      PendingWorkoutConsumer pendingWorkoutConsumer) {
    instance.pendingWorkoutConsumer = pendingWorkoutConsumer;
  }

  public static void injectSensorDataEmitter(RemoteManager instance,
      SensorDataEmitter sensorDataEmitter) {
    instance.sensorDataEmitter = sensorDataEmitter;
  }

  // Last of the single-field setters. Adding a dependency to RemoteManager means adding a provider
  // field, a constructor parameter, a create parameter, a line in injectMembers and a method like
  // this one, all in matching order.
  public static void injectEventBus(RemoteManager instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
