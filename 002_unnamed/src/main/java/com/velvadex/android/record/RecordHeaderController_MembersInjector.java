/*
 * Fills the nine dependency fields of a RecordHeaderController that some other code has already
 * constructed. create wraps nine providers in an injector. injectMembers then asks each provider
 * for a value, casts it, and passes it to a static inject method, which assigns it straight to the
 * matching field of the instance. Those static methods can also be called on their own to set one
 * field without any providers. Because this class assigns the fields directly, they cannot be
 * private in RecordHeaderController.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.stats.record.RecordStatsController;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;

/**
 * Holds no state besides the nine providers, so one injector can fill any number of instances.
 * Each injectMembers call asks every provider again, and whether instances share values depends on
 * how each provider was bound.
 */
public final class RecordHeaderController_MembersInjector implements MembersInjector<RecordHeaderController> {
  private final Provider contextProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider recordStatsControllerProvider;

  private final Provider recordTimerProvider;

  private final Provider systemFeaturesProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider rolloutManagerProvider;

  private final Provider dispatcherProvider;

  private final Provider recordEmitterProvider;

  /**
   * Every parameter has the same raw Provider type, so the compiler cannot catch two swapped
   * arguments. A swap shows up later as a ClassCastException in injectMembers, or as the wrong
   * object in a field if both types happen to match.
   */
  private RecordHeaderController_MembersInjector(Provider contextProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordStatsControllerProvider,
      Provider recordTimerProvider, Provider systemFeaturesProvider,
      Provider deviceManagerWrapperProvider,
      Provider rolloutManagerProvider,
      Provider dispatcherProvider,
      Provider recordEmitterProvider) {
    // No null check is made here. A null provider is only noticed when injectMembers calls get on
    // it and a NullPointerException is thrown.
    this.contextProvider = contextProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.recordStatsControllerProvider = recordStatsControllerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.systemFeaturesProvider = systemFeaturesProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.recordEmitterProvider = recordEmitterProvider;
  }

  /**
   * This is the only way to obtain an injector, since the constructor is private. The arguments
   * are passed on in the same order, and none of the providers is queried yet.
   */
  public static MembersInjector<RecordHeaderController> create(
      Provider contextProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordStatsControllerProvider,
      Provider recordTimerProvider, Provider systemFeaturesProvider,
      Provider deviceManagerWrapperProvider,
      Provider rolloutManagerProvider,
      Provider dispatcherProvider,
      Provider recordEmitterProvider) {
    return new RecordHeaderController_MembersInjector(contextProvider, activityTypeManagerHelperProvider, recordStatsControllerProvider, recordTimerProvider, systemFeaturesProvider, deviceManagerWrapperProvider, rolloutManagerProvider, dispatcherProvider, recordEmitterProvider);
  }

  /**
   * Each inject method assigns its argument with no null check and overwrites any earlier value,
   * so calling one twice leaves the last value in place.
   */
  public static void injectActivityTypeManagerHelper(RecordHeaderController instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectContext(RecordHeaderController instance, Context context) {
    instance.context = context;
  }

  public static void injectDeviceManagerWrapper(RecordHeaderController instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectDispatcherProvider(RecordHeaderController instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectRecordEmitter(RecordHeaderController instance,
      RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }

  public static void injectRecordStatsController(RecordHeaderController instance,
      RecordStatsController recordStatsController) {
    instance.recordStatsController = recordStatsController;
  }

  public static void injectRecordTimer(RecordHeaderController instance,
      RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectRolloutManager(RecordHeaderController instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectSystemFeatures(RecordHeaderController instance,
      SystemFeatures systemFeatures) {
    instance.systemFeatures = systemFeatures;
  }

  @Override
  public void injectMembers(
      RecordHeaderController instance) {
    // Provider is untyped, so each value is cast here. A provider bound to the wrong type fails
    // with ClassCastException at this point, not when the injector is created.
    injectContext(instance, (Context) contextProvider.get());
    // Fields are set one after another. If a get call or a cast throws here, the fields set above
    // keep their new values and those below keep their old ones. The caller is left holding a
    // partly injected instance.
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectRecordStatsController(instance, (RecordStatsController) recordStatsControllerProvider.get());
    injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    injectSystemFeatures(instance, (SystemFeatures) systemFeaturesProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    // The injected DispatcherProvider is a dependency type, not a Provider. It only shares a name
    // with the dispatcherProvider field of this injector.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    // Code in RecordHeaderController that reads any of these nine fields sees all of them filled
    // only after this call returns.
    injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
  }
}
