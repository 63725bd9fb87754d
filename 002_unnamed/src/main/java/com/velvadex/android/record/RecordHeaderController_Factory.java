/*
 * Builds RecordHeaderController objects. create keeps nine providers, and each get makes a bare
 * controller. It then passes the controller a context, activity type helper, stats controller,
 * timer, system features, device manager wrapper, rollout manager, DispatcherProvider and record
 * emitter through the static methods of RecordHeaderController_MembersInjector. No provider is
 * called before get, and each get call asks all nine again.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.stats.record.RecordStatsController;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Uses the raw Factory type, so callers going through that interface get Object back from get and
 * must cast. The concrete return type here helps only callers that hold this class.
 */
public final class RecordHeaderController_Factory implements Factory {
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
   * Private and reached only through create; it stores the nine providers without calling them.
   */
  private RecordHeaderController_Factory(Provider contextProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordStatsControllerProvider,
      Provider recordTimerProvider,
      Provider systemFeaturesProvider,
      Provider deviceManagerWrapperProvider,
      Provider rolloutManagerProvider,
      Provider dispatcherProvider,
      Provider recordEmitterProvider) {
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

  @Override
  public RecordHeaderController get() {
    // The controller is constructed before any inject call runs, so its constructor cannot use any
    // of the nine values passed below.
    RecordHeaderController instance = newInstance();
    // Values are fetched and passed one at a time in the order shown. If a provider throws, or
    // returns an object of the wrong type, the exception or ClassCastException stops get partway,
    // and the partly filled controller is never returned.
    RecordHeaderController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    RecordHeaderController_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    RecordHeaderController_MembersInjector.injectRecordStatsController(instance, (RecordStatsController) recordStatsControllerProvider.get());
    // The same kind of RecordTimer is also injected into RecordDataManager by its own factory;
    // whether both get one shared timer depends on the binding behind each provider.
    RecordHeaderController_MembersInjector.injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    RecordHeaderController_MembersInjector.injectSystemFeatures(instance, (SystemFeatures) systemFeaturesProvider.get());
    RecordHeaderController_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    RecordHeaderController_MembersInjector.injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    // The field named dispatcherProvider holds a DispatcherProvider object, not a Provider; it is
    // got from the factory's dispatcherProvider field in the same way as the others.
    RecordHeaderController_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    RecordHeaderController_MembersInjector.injectRecordEmitter(instance, (RecordEmitter) recordEmitterProvider.get());
    return instance;
  }

  public static RecordHeaderController_Factory create(Provider contextProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordStatsControllerProvider,
      Provider recordTimerProvider,
      Provider systemFeaturesProvider,
      Provider deviceManagerWrapperProvider,
      Provider rolloutManagerProvider,
      Provider dispatcherProvider,
      Provider recordEmitterProvider) {
    return new RecordHeaderController_Factory(contextProvider, activityTypeManagerHelperProvider, recordStatsControllerProvider, recordTimerProvider, systemFeaturesProvider, deviceManagerWrapperProvider, rolloutManagerProvider, dispatcherProvider, recordEmitterProvider);
  }

  /**
   * Returns a controller with no dependency passed in, the same object get starts from.
   */
  public static RecordHeaderController newInstance() {
    return new RecordHeaderController();
  }
}
