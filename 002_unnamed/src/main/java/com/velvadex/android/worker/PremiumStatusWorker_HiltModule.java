/*
 * Dagger module that binds PremiumStatusWorkerAssistedFactory to the WorkerAssistedFactory type
 * for injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.PremiumStatusWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface PremiumStatusWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(PremiumStatusWorkerAssistedFactory factory);
}
