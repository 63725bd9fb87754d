/*
 * Dagger module that binds RestartRecordFgsWorkerAssistedFactory to the WorkerAssistedFactory type
 * for injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.RestartRecordFgsWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface RestartRecordFgsWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(RestartRecordFgsWorkerAssistedFactory factory);
}
