package com.velvadex.android.stats.record;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.rollout.RolloutManager;

import unnamed.Provider2;
import unnamed.SpeedDataEmitter;
import unnamed.CoreStudioDataEmitter;
import unnamed.DispatcherProvider;
import unnamed.Factory;

/**
 * Builds VelocityStatItem with its no-arg constructor, then sets every field. The constructor
 * therefore cannot rely on any injected field; they are all null until get() finishes.
 */
public final class VelocityStatItem_Factory implements Factory<VelocityStatItem> {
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
   * Only keeps the providers. No provider is called until get().
   */
  private VelocityStatItem_Factory(Provider2<Context> contextProvider,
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
   * Each call creates a new item and calls every provider once. The base-class fields are set
   * first, then the subclass fields through VelocityStatItem_MembersInjector.
   */
  @Override
  public VelocityStatItem get() {
    // This goes through newInstance() so the construction step stays in one place. The injection
    // steps below then run on that item.
    VelocityStatItem instance = newInstance();
    RecordStatItem_MembersInjector.injectContext(instance, contextProvider.get());
    RecordStatItem_MembersInjector.injectRes(instance, resProvider.get());
    RecordStatItem_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    RecordStatItem_MembersInjector.injectCoreStudioDataEmitter(instance, coreStudioDataEmitterProvider.get());
    VelocityStatItem_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    VelocityStatItem_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    VelocityStatItem_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    VelocityStatItem_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    VelocityStatItem_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    VelocityStatItem_MembersInjector.injectSpeedDataEmitter(instance, speedDataEmitterProvider.get());
    return instance;
  }

  /**
   * The parameters are in the same order as the constructor and get(). Adding a dependency means
   * updating all three places together.
   */
  public static VelocityStatItem_Factory create(Provider2<Context> contextProvider,
      Provider2<Resources> resProvider, Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider2<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider2<RecordTimer> recordTimerProvider,
      Provider2<SpeedDataEmitter> speedDataEmitterProvider) {
    return new VelocityStatItem_Factory(contextProvider, resProvider, dispatcherProvider, coreStudioDataEmitterProvider, paceSpeedFormatProvider, activityTypeManagerHelperProvider, rolloutManagerProvider, deviceManagerWrapperProvider, recordTimerProvider, speedDataEmitterProvider);
  }

  /**
   * This is a plain construction with no arguments. Nothing is injected here, so callers must
   * still inject the fields afterwards.
   */
  public static VelocityStatItem newInstance() {
    return new VelocityStatItem();
  }
}
