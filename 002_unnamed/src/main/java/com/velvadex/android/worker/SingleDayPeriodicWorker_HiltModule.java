/*
 * Dagger module that binds SingleDayPeriodicWorkerAssistedFactory to the WorkerAssistedFactory
 * type for injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.SingleDayPeriodicWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface SingleDayPeriodicWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(SingleDayPeriodicWorkerAssistedFactory factory);
}
