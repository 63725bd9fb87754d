/*
 * Builds WearManager objects from 14 providers through constructor injection. create wraps the
 * providers. Each get call fetches a value from every provider, casts it to the constructor's
 * parameter type and passes it to newInstance, which calls the WearManager constructor. Because
 * newInstance is static, a WearManager can also be built directly from ready values without any
 * providers.
 */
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
import dagger.internal.Factory;
import unnamed.HeartRateFlowHolder;
import unnamed.HeartRateZonesManager;
import javax.inject.Provider;
import unnamed.SpeedFlows;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WearManager_Factory implements Factory<WearManager> {
  // Providers are stored unresolved, so their get methods run on every call to get, not when the
  // factory is built.
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider heartRateZonesManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider recordSettingsStorageProvider;

  private final Provider recordTimerProvider;

  private final Provider remoteManagerProvider;

  private final Provider dispatcherProvider;

  // Despite the field's name, the value taken from it is cast to HeartRateFlowHolder. Likewise,
  // the value from speedDataEmitterProvider is cast to SpeedFlows.
  private final Provider heartRateDataEmitterProvider;

  private final Provider speedDataEmitterProvider;

  private final Provider coreStudioDataEmitterProvider;

  private final Provider authenticationManagerProvider;

  private final Provider recordEmitterProvider;

  private final Provider wearDataEmitterProvider;

  // Private, so instances come only from create. The 14 raw Provider parameters are matched by
  // position alone, so swapping two still compiles but fails with a ClassCastException when get
  // casts the result.
  private WearManager_Factory(Provider contextProvider,
      Provider userManagerProvider,
      Provider heartRateZonesManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordSettingsStorageProvider,
      Provider recordTimerProvider, Provider remoteManagerProvider,
      Provider dispatcherProvider,
      Provider heartRateDataEmitterProvider,
      Provider speedDataEmitterProvider,
      Provider coreStudioDataEmitterProvider,
      Provider authenticationManagerProvider,
      Provider recordEmitterProvider,
      Provider wearDataEmitterProvider) {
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

  // Returns a new WearManager on each call, since newInstance always uses new; sharing one
  // instance has to be arranged by whatever holds this factory. Arguments are resolved left to
  // right, so if one provider throws, the providers before it in the list have already been
  // called.
  @Override
  public WearManager get() {
    return newInstance((Context) contextProvider.get(), (UserManager2) userManagerProvider.get(), (HeartRateZonesManager) heartRateZonesManagerProvider.get(), (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get(), (RecordSettingsStorage) recordSettingsStorageProvider.get(), (RecordTimer) recordTimerProvider.get(), (RemoteManager) remoteManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get(), (HeartRateFlowHolder) heartRateDataEmitterProvider.get(), (SpeedFlows) speedDataEmitterProvider.get(), (CoreStudioDataEmitter) coreStudioDataEmitterProvider.get(), (AuthenticationManager) authenticationManagerProvider.get(), (RecordEmitter) recordEmitterProvider.get(), (WearDataEmitter) wearDataEmitterProvider.get());
  }

  // Keeps the same parameter order as the constructor, which is the order get relies on.
  public static WearManager_Factory create(Provider contextProvider,
      Provider userManagerProvider,
      Provider heartRateZonesManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider recordSettingsStorageProvider,
      Provider recordTimerProvider, Provider remoteManagerProvider,
      Provider dispatcherProvider,
      Provider heartRateDataEmitterProvider,
      Provider speedDataEmitterProvider,
      Provider coreStudioDataEmitterProvider,
      Provider authenticationManagerProvider,
      Provider recordEmitterProvider,
      Provider wearDataEmitterProvider) {
    return new WearManager_Factory(contextProvider, userManagerProvider, heartRateZonesManagerProvider, activityTypeManagerHelperProvider, recordSettingsStorageProvider, recordTimerProvider, remoteManagerProvider, dispatcherProvider, heartRateDataEmitterProvider, speedDataEmitterProvider, coreStudioDataEmitterProvider, authenticationManagerProvider, recordEmitterProvider, wearDataEmitterProvider);
  }

  // Takes already resolved dependencies and passes them unchanged, in the same order, to the
  // WearManager constructor. Null arguments are not checked here.
  public static WearManager newInstance(Context context, UserManager2 userManager,
      HeartRateZonesManager heartRateZonesManager,
      ActivityTypeManagerHelper activityTypeManagerHelper,
      RecordSettingsStorage recordSettingsStorage, RecordTimer recordTimer,
      RemoteManager remoteManager, DispatcherProvider dispatcherProvider,
      HeartRateFlowHolder heartRateDataEmitter, SpeedFlows speedDataEmitter,
      CoreStudioDataEmitter coreStudioDataEmitter, AuthenticationManager authenticationManager,
      RecordEmitter recordEmitter, WearDataEmitter wearDataEmitter) {
    return new WearManager(context, userManager, heartRateZonesManager, activityTypeManagerHelper, recordSettingsStorage, recordTimer, remoteManager, dispatcherProvider, heartRateDataEmitter, speedDataEmitter, coreStudioDataEmitter, authenticationManager, recordEmitter, wearDataEmitter);
  }
}
