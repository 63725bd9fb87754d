package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.WorkerAssistedFactory;
import unnamed.UserLocationWorkerAssistedFactory;

/**
 * Binds the location worker's assisted factory as a WorkerAssistedFactory.
 */
@dagger.Module
public interface UserLocationWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(UserLocationWorkerAssistedFactory factory);
}
