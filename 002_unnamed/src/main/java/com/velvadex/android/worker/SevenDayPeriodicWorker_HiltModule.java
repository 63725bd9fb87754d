/*
 * Dagger module that binds SevenDayPeriodicWorkerAssistedFactory to the WorkerAssistedFactory type
 * for injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.SevenDayPeriodicWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface SevenDayPeriodicWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(SevenDayPeriodicWorkerAssistedFactory factory);
}
