/*
 * Dagger module that binds TwelveHourPeriodicWorkerAssistedFactory to the WorkerAssistedFactory
 * type for injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.TwelveHourPeriodicWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface TwelveHourPeriodicWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(TwelveHourPeriodicWorkerAssistedFactory factory);
}
