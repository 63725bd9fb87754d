/*
 * Dagger module that binds FileCleanupWorkerAssistedFactory to the WorkerAssistedFactory type for
 * injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.FileCleanupWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface FileCleanupWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(FileCleanupWorkerAssistedFactory factory);
}
