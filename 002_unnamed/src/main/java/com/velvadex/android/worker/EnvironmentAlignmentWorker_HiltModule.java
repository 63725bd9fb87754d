/*
 * Dagger module that binds EnvironmentAlignmentWorkerAssistedFactory to the WorkerAssistedFactory
 * type for injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.EnvironmentAlignmentWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface EnvironmentAlignmentWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(EnvironmentAlignmentWorkerAssistedFactory factory);
}
