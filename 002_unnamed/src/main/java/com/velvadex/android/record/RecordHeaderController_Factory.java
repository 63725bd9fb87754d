package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.stats.record.RecordStatsController;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

/**
 * Builds a RecordHeaderController with its no-argument constructor, then sets nine dependency
 * fields one by one.
 */
public final class RecordHeaderController_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 activityTypeManagerHelperProvider;

  private final Provider2 recordStatsControllerProvider;

  private final Provider2 recordTimerProvider;

  private final Provider2 systemFeaturesProvider;

  private final Provider2 deviceManagerWrapperProvider;

  private final Provider2 rolloutManagerProvider;

  private final Provider2 dispatcherProvider;

  private final Provider2 recordEmitterProvider;

  /**
   * Private so that instances come only from create(); the order of the nine parameters must match
   * create() and the field list.
   */
  private RecordHeaderController_Factory(Provider2 contextProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 recordStatsControllerProvider,
      Provider2 recordTimerProvider,
      Provider2 systemFeaturesProvider,
      Provider2 deviceManagerWrapperProvider,
      Provider2 rolloutManagerProvider,
      Provider2 dispatcherProvider,
      Provider2 recordEmitterProvider) {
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
   * Each call gives a new controller and asks every provider again, so whether controllers share a
   * timer or emitter depends only on how those providers are bound.
   */
  @Override
  public RecordHeaderController get() {
    RecordHeaderController instance = newInstance();
    // Each result is cast to its field's type; a wrongly bound provider throws ClassCastException
    // here, after the fields above it are already set.
    RecordHeaderController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    RecordHeaderController_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    RecordHeaderController_MembersInjector.injectRecordStatsController(instance, (RecordStatsController) recordStatsControllerProvider.get());
    RecordHeaderController_MembersInjector.injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    RecordHeaderController_MembersInjector.injectSystemFeatures(instance, (SystemFeatures) systemFeaturesProvider.get());
    RecordHeaderController_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    RecordHeaderController_MembersInjector.injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    // The field named dispatcherProvider holds a DispatcherProvider object, not a Provider2; it is
    // got from the factory's dispatcherProvider field in the same way as the others.
    RecordHeaderController_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    RecordHeaderController_MembersInjector.injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
    return instance;
  }

  /**
   * The providers are stored as given with no null check; a null one fails only when get() is
   * called.
   */
  public static RecordHeaderController_Factory create(Provider2 contextProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 recordStatsControllerProvider,
      Provider2 recordTimerProvider,
      Provider2 systemFeaturesProvider,
      Provider2 deviceManagerWrapperProvider,
      Provider2 rolloutManagerProvider,
      Provider2 dispatcherProvider,
      Provider2 recordEmitterProvider) {
    return new RecordHeaderController_Factory(contextProvider, activityTypeManagerHelperProvider, recordStatsControllerProvider, recordTimerProvider, systemFeaturesProvider, deviceManagerWrapperProvider, rolloutManagerProvider, dispatcherProvider, recordEmitterProvider);
  }

  /**
   * Returns a controller with none of its nine fields set.
   */
  public static RecordHeaderController newInstance() {
    return new RecordHeaderController();
  }
}
