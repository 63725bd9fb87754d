package com.velvadex.android.stats.record;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.SpeedDataEmitter;
import unnamed.CoreStudioDataEmitter;
import unnamed.DispatcherProvider;

/**
 * Injects fields into a VelocityStatItem that already exists. It sets the same ten fields as
 * VelocityStatItem_Factory.get(), in the same order.
 */
public final class VelocityStatItem_MembersInjector implements MembersInjector<VelocityStatItem> {
  private final Provider2<Context> contextProvider;

  private final Provider2<Resources> resProvider;

  private final Provider2<DispatcherProvider> dispatcherProvider;

  private final Provider2<CoreStudioDataEmitter> coreStudioDataEmitterProvider;

  private final Provider2<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider2<RolloutManager> rolloutManagerProvider;

  private final Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider2<RecordTimer> recordTimerProvider;

  private final Provider2<SpeedDataEmitter> speedDataEmitterProvider;

  /**
   * Stores the providers only. They are resolved later, once per injectMembers call.
   */
  private VelocityStatItem_MembersInjector(Provider2<Context> contextProvider,
      Provider2<Resources> resProvider, Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider2<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider2<RecordTimer> recordTimerProvider,
      Provider2<SpeedDataEmitter> speedDataEmitterProvider) {
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coreStudioDataEmitterProvider = coreStudioDataEmitterProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.speedDataEmitterProvider = speedDataEmitterProvider;
  }

  /**
   * The argument order must match the constructor. Because the generic types are erased, a
   * mismatched order would not be caught at runtime until a field was used.
   */
  public static MembersInjector<VelocityStatItem> create(Provider2<Context> contextProvider,
      Provider2<Resources> resProvider, Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider2<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider2<RecordTimer> recordTimerProvider,
      Provider2<SpeedDataEmitter> speedDataEmitterProvider) {
    return new VelocityStatItem_MembersInjector(contextProvider, resProvider, dispatcherProvider, coreStudioDataEmitterProvider, paceSpeedFormatProvider, activityTypeManagerHelperProvider, rolloutManagerProvider, deviceManagerWrapperProvider, recordTimerProvider, speedDataEmitterProvider);
  }

  /**
   * The four RecordStatItem fields are set first through the base injector, then the six fields
   * declared here. Each provider is called once per injection.
   */
  @Override
  public void injectMembers(VelocityStatItem instance) {
    RecordStatItem_MembersInjector.injectContext(instance, contextProvider.get());
    RecordStatItem_MembersInjector.injectRes(instance, resProvider.get());
    RecordStatItem_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    RecordStatItem_MembersInjector.injectCoreStudioDataEmitter(instance, coreStudioDataEmitterProvider.get());
    injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectSpeedDataEmitter(instance, speedDataEmitterProvider.get());
  }

  /**
   * These are public static so the factory can reuse them. Each one is a direct field write with
   * no null check.
   */
  public static void injectPaceSpeedFormat(VelocityStatItem instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectActivityTypeManagerHelper(VelocityStatItem instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectRolloutManager(VelocityStatItem instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectDeviceManagerWrapper(VelocityStatItem instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectRecordTimer(VelocityStatItem instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectSpeedDataEmitter(VelocityStatItem instance,
      SpeedDataEmitter speedDataEmitter) {
    instance.speedDataEmitter = speedDataEmitter;
  }
}
