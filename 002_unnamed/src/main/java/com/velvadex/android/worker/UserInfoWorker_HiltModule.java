package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.UserInfoWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

/**
 * Makes the assisted factory for this worker available wherever a WorkerAssistedFactory is
 * requested.
 */
@dagger.Module
public interface UserInfoWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(UserInfoWorkerAssistedFactory factory);
}
