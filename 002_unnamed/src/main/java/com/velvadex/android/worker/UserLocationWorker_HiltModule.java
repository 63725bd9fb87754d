package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.AssistedWorkerFactory;
import unnamed.UserLocationWorkerAssistedFactory;

/**
 * Binds the location worker's assisted factory as an AssistedWorkerFactory.
 */
@dagger.Module
public interface UserLocationWorker_HiltModule {
  @Binds
  AssistedWorkerFactory bind(UserLocationWorkerAssistedFactory factory);
}
