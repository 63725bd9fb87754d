/*
 * Writes ten dependencies into an existing VelocityStatItem that was built without them. create()
 * wraps ten Providers in this MembersInjector. injectMembers() calls get() on each Provider once
 * and passes the result to a setter: the four base fields go through
 * RecordStatItem_MembersInjector, the six velocity fields through the static setters here.
 * VelocityStatItem_Factory calls these same static setters after newInstance(). Both paths
 * therefore set the same fields in the same order, and a new field must be added to both or one
 * path leaves it unset.
 */
package com.velvadex.android.stats.record;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.SpeedFlows;
import unnamed.CoreStudioDataEmitter;
import unnamed.DispatcherProvider;

public final class VelocityStatItem_MembersInjector implements MembersInjector<VelocityStatItem> {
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
   * Named speedDataEmitter but typed SpeedFlows; injectSpeedDataEmitter writes its value into the
   * item's speedDataEmitter field.
   */
  private final Provider<SpeedFlows> speedDataEmitterProvider;

  /**
   * Stores the Providers only; callers go through create(), which takes the same ten arguments in
   * the same order.
   */
  private VelocityStatItem_MembersInjector(Provider<Context> contextProvider,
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

  public static MembersInjector<VelocityStatItem> create(Provider<Context> contextProvider,
      Provider<Resources> resProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<SpeedFlows> speedDataEmitterProvider) {
    return new VelocityStatItem_MembersInjector(contextProvider, resProvider, dispatcherProvider, coreStudioDataEmitterProvider, paceSpeedFormatProvider, activityTypeManagerHelperProvider, rolloutManagerProvider, deviceManagerWrapperProvider, recordTimerProvider, speedDataEmitterProvider);
  }

  @Override
  public void injectMembers(VelocityStatItem instance) {
    // Each call fetches from every Provider anew, so two injected items may get different objects
    // unless a Provider returns a shared one; the RecordStatItem fields are set first.
    RecordStatItem_MembersInjector.injectContext(instance, contextProvider.get());
    RecordStatItem_MembersInjector.injectRes(instance, resProvider.get());
    RecordStatItem_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    RecordStatItem_MembersInjector.injectCoreStudioDataEmitter(instance, coreStudioDataEmitterProvider.get());
    injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    // If a Provider throws partway, the fields after it keep whatever the item held before, so a
    // failed injection leaves a partly set item.
    injectSpeedDataEmitter(instance, speedDataEmitterProvider.get());
  }

  /**
   * Assigns straight into the field with no check, so a null argument leaves paceSpeedFormat null;
   * the field has to be visible to this class in the same package.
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

  /**
   * Like the other setters, overwrites any value already on the item, so calling it after
   * injectMembers replaces the injected RecordTimer.
   */
  public static void injectRecordTimer(VelocityStatItem instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectSpeedDataEmitter(VelocityStatItem instance,
      SpeedFlows speedDataEmitter) {
    instance.speedDataEmitter = speedDataEmitter;
  }
}
