/*
 * Assembles MmfSyncBackgroundWorker instances from the Context and WorkerParameters given for each
 * run, together with a ForceUpdate, an MmfSyncScheduler and a BackgroundSyncEngineCallback.
 * create() stores a javax.inject.Provider for each of those three and does not call them. get()
 * then resolves all three and delegates to newInstance(), which forwards everything to the worker
 * constructor unchanged.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.config.ForceUpdate;
import com.velvadex.android.sync.engine.BackgroundSyncEngineCallback;
import com.velvadex.android.sync.engine.MmfSyncScheduler;

import javax.inject.Provider;

public final class MmfSyncBackgroundWorker_Factory {
  /**
   * The three provider fields follow the order of the last three constructor arguments: force
   * update, scheduler, then callback.
   */
  private final Provider<ForceUpdate> forceUpdateProvider;

  private final Provider<MmfSyncScheduler> syncSchedulerProvider;

  private final Provider<BackgroundSyncEngineCallback> backgroundSyncEngineCallbackProvider;

  private MmfSyncBackgroundWorker_Factory(Provider<ForceUpdate> forceUpdateProvider,
      Provider<MmfSyncScheduler> syncSchedulerProvider,
      Provider<BackgroundSyncEngineCallback> backgroundSyncEngineCallbackProvider) {
    this.forceUpdateProvider = forceUpdateProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.backgroundSyncEngineCallbackProvider = backgroundSyncEngineCallbackProvider;
  }

  public static MmfSyncBackgroundWorker_Factory create(
      Provider<ForceUpdate> forceUpdateProvider,
      Provider<MmfSyncScheduler> syncSchedulerProvider,
      Provider<BackgroundSyncEngineCallback> backgroundSyncEngineCallbackProvider) {
    return new MmfSyncBackgroundWorker_Factory(forceUpdateProvider, syncSchedulerProvider, backgroundSyncEngineCallbackProvider);
  }

  /**
   * The parameter backgroundSyncCallback receives the value that get() draws from
   * backgroundSyncEngineCallbackProvider.
   */
  public static MmfSyncBackgroundWorker newInstance(Context context, WorkerParameters params,
      ForceUpdate forceUpdate, MmfSyncScheduler syncScheduler,
      BackgroundSyncEngineCallback backgroundSyncCallback) {
    return new MmfSyncBackgroundWorker(context, params, forceUpdate, syncScheduler, backgroundSyncCallback);
  }

  /**
   * A fresh provider lookup happens for each worker, so scoped bindings decide whether successive
   * workers share the scheduler or callback.
   */
  public MmfSyncBackgroundWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, forceUpdateProvider.get(), syncSchedulerProvider.get(), backgroundSyncEngineCallbackProvider.get());
  }
}
