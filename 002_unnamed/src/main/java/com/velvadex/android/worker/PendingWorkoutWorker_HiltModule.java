/*
 * Dagger module that binds PendingWorkoutWorkerAssistedFactory to the WorkerAssistedFactory type
 * for injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.PendingWorkoutWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface PendingWorkoutWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(PendingWorkoutWorkerAssistedFactory factory);
}
