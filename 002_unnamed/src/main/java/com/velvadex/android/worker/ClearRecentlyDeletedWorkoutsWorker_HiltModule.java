/*
 * Dagger module that binds ClearRecentlyDeletedWorkoutsWorkerAssistedFactory to the
 * WorkerAssistedFactory type, so the binding resolves to that implementation.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.ClearRecentlyDeletedWorkoutsWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface ClearRecentlyDeletedWorkoutsWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(ClearRecentlyDeletedWorkoutsWorkerAssistedFactory factory);
}
