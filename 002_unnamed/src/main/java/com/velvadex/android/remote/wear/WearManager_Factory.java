package com.velvadex.android.remote.wear;

import android.content.Context;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.remote.RemoteManager;

import unnamed.CoreStudioDataEmitter;
import unnamed.DispatcherProvider;
import unnamed.GeneratedFactory;
import unnamed.HeartRateFlowHolder;
import unnamed.HeartRateZonesManager;
import unnamed.Provider2;
import unnamed.SpeedDataEmitter;
import unnamed.UserManager2;

/**
 * Factory that builds a new WearManager through constructor injection, drawing every argument from
 * its own provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WearManager_Factory implements GeneratedFactory {
  private final Provider2 contextProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 heartRateZonesManagerProvider;

  private final Provider2 activityTypeManagerHelperProvider;

  private final Provider2 recordSettingsStorageProvider;

  private final Provider2 recordTimerProvider;

  private final Provider2 remoteManagerProvider;

  private final Provider2 dispatcherProvider;

  private final Provider2 heartRateDataEmitterProvider;

  private final Provider2 speedDataEmitterProvider;

  private final Provider2 coreStudioDataEmitterProvider;

  private final Provider2 authenticationManagerProvider;

  private final Provider2 recordEmitterProvider;

  private final Provider2 wearDataEmitterProvider;

  // Provider order must match newInstance's parameters exactly; swapped raw providers compile but
  // fail with ClassCastException in get().
  private WearManager_Factory(Provider2 contextProvider,
      Provider2 userManagerProvider,
      Provider2 heartRateZonesManagerProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 recordTimerProvider, Provider2 remoteManagerProvider,
      Provider2 dispatcherProvider,
      Provider2 heartRateDataEmitterProvider,
      Provider2 speedDataEmitterProvider,
      Provider2 coreStudioDataEmitterProvider,
      Provider2 authenticationManagerProvider,
      Provider2 recordEmitterProvider,
      Provider2 wearDataEmitterProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.heartRateZonesManagerProvider = heartRateZonesManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.remoteManagerProvider = remoteManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
    this.speedDataEmitterProvider = speedDataEmitterProvider;
    this.coreStudioDataEmitterProvider = coreStudioDataEmitterProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.wearDataEmitterProvider = wearDataEmitterProvider;
  }

  // Returns a fresh WearManager on every call; any sharing of one instance has to come from
  // scoping outside this class.
  @Override
  public WearManager get() {
    // The heart-rate provider is cast to HeartRateFlowHolder although its name says emitter, so
    // rebinding it to any other type fails at this cast.
    return newInstance((Context) contextProvider.get(), (UserManager2) userManagerProvider.get(), (HeartRateZonesManager) heartRateZonesManagerProvider.get(), (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get(), (RecordSettingsStorage) recordSettingsStorageProvider.get(), (RecordTimer) recordTimerProvider.get(), (RemoteManager) remoteManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get(), (HeartRateFlowHolder) heartRateDataEmitterProvider.get(), (SpeedDataEmitter) speedDataEmitterProvider.get(), (CoreStudioDataEmitter) coreStudioDataEmitterProvider.get(), (AuthenticationManager) authenticationManagerProvider.get(), (RecordEmitter) recordEmitterProvider.get(), (WearDataEmitter) wearDataEmitterProvider.get());
  }

  public static WearManager_Factory create(Provider2 contextProvider,
      Provider2 userManagerProvider,
      Provider2 heartRateZonesManagerProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 recordTimerProvider, Provider2 remoteManagerProvider,
      Provider2 dispatcherProvider,
      Provider2 heartRateDataEmitterProvider,
      Provider2 speedDataEmitterProvider,
      Provider2 coreStudioDataEmitterProvider,
      Provider2 authenticationManagerProvider,
      Provider2 recordEmitterProvider,
      Provider2 wearDataEmitterProvider) {
    return new WearManager_Factory(contextProvider, userManagerProvider, heartRateZonesManagerProvider, activityTypeManagerHelperProvider, recordSettingsStorageProvider, recordTimerProvider, remoteManagerProvider, dispatcherProvider, heartRateDataEmitterProvider, speedDataEmitterProvider, coreStudioDataEmitterProvider, authenticationManagerProvider, recordEmitterProvider, wearDataEmitterProvider);
  }

  // Static constructor path, usable to build a WearManager with explicit arguments and no
  // providers at all.
  public static WearManager newInstance(Context context, UserManager2 userManager,
      HeartRateZonesManager heartRateZonesManager,
      ActivityTypeManagerHelper activityTypeManagerHelper,
      RecordSettingsStorage recordSettingsStorage, RecordTimer recordTimer,
      RemoteManager remoteManager, DispatcherProvider dispatcherProvider,
      HeartRateFlowHolder heartRateDataEmitter, SpeedDataEmitter speedDataEmitter,
      CoreStudioDataEmitter coreStudioDataEmitter, AuthenticationManager authenticationManager,
      RecordEmitter recordEmitter, WearDataEmitter wearDataEmitter) {
    return new WearManager(context, userManager, heartRateZonesManager, activityTypeManagerHelper, recordSettingsStorage, recordTimer, remoteManager, dispatcherProvider, heartRateDataEmitter, speedDataEmitter, coreStudioDataEmitter, authenticationManager, recordEmitter, wearDataEmitter);
  }
}
