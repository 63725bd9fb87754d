/*
 * Dagger module that binds AmplitudeQueueFlushWorkerAssistedFactory as the implementation used
 * wherever a WorkerAssistedFactory is injected.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.AmplitudeQueueFlushWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface AmplitudeQueueFlushWorker_HiltModule {
  @Binds
  WorkerAssistedFactory bind(AmplitudeQueueFlushWorkerAssistedFactory factory);
}
