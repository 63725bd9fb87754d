/*
 * Builds a fully injected VelocityStatItem each time get() is called. The factory keeps ten
 * Providers. get() makes a bare item through newInstance(), pulls one value from each Provider and
 * writes it into the item before returning it. The four base fields go through
 * RecordStatItem_MembersInjector and the six velocity fields through
 * VelocityStatItem_MembersInjector's static setters. The order matches
 * VelocityStatItem_MembersInjector.injectMembers, so an item from either path ends up with the
 * same fields set.
 */
package com.velvadex.android.stats.record;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.rollout.RolloutManager;

import javax.inject.Provider;
import unnamed.SpeedFlows;
import unnamed.CoreStudioDataEmitter;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;

public final class VelocityStatItem_Factory implements Factory<VelocityStatItem> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  /**
   * Typed SpeedFlows but named speedDataEmitter; its value goes to
   * VelocityStatItem_MembersInjector.injectSpeedDataEmitter in get().
   */
  private final Provider<SpeedFlows> speedDataEmitterProvider;

  /**
   * Only stores the Providers; no Provider is called until get(), so creating the factory does not
   * require any dependency to be built yet.
   */
  private VelocityStatItem_Factory(Provider<Context> contextProvider,
      Provider<Resources> resProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<SpeedFlows> speedDataEmitterProvider) {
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

  @Override
  public VelocityStatItem get() {
    // Every get() call makes a new item and calls get() on all ten Providers again, so no item is
    // shared between calls unless a Provider itself returns a shared object.
    VelocityStatItem instance = newInstance();
    // Between newInstance() and these assignments the item's injected fields are unset, so nothing
    // may use the item until get() returns it.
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
    // If any Provider throws, the partly filled item is dropped and the exception reaches the
    // caller of get().
    return instance;
  }

  public static VelocityStatItem_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<SpeedFlows> speedDataEmitterProvider) {
    return new VelocityStatItem_Factory(contextProvider, resProvider, dispatcherProvider, coreStudioDataEmitterProvider, paceSpeedFormatProvider, activityTypeManagerHelperProvider, rolloutManagerProvider, deviceManagerWrapperProvider, recordTimerProvider, speedDataEmitterProvider);
  }

  /**
   * Exposed on its own so a caller can build a bare item and fill it later, for example with
   * VelocityStatItem_MembersInjector.injectMembers.
   */
  public static VelocityStatItem newInstance() {
    return new VelocityStatItem();
  }
}
