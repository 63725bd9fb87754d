/*
 * Dagger module that binds MmfSyncBackgroundWorkerAssistedFactory to the WorkerAssistedFactory
 * type for injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.MmfSyncBackgroundWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface MmfSyncBackgroundWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(MmfSyncBackgroundWorkerAssistedFactory factory);
}
