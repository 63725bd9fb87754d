package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.AssistedWorkerFactory;
import unnamed.UserInfoWorkerAssistedFactory;

/**
 * Makes the assisted factory for this worker available wherever an AssistedWorkerFactory is
 * requested.
 */
@dagger.Module
public interface UserInfoWorker_HiltModule {
  @Binds
  AssistedWorkerFactory bind(UserInfoWorkerAssistedFactory factory);
}
