/*
 * Dagger module that binds AssetPreCacheWorkerAssistedFactory to the WorkerAssistedFactory type
 * for injection.
 */
package com.velvadex.android.worker;

import dagger.Binds;

import unnamed.AssetPreCacheWorkerAssistedFactory;
import unnamed.WorkerAssistedFactory;

@dagger.Module
public interface AssetPreCacheWorker_HiltModule {
	@Binds
	WorkerAssistedFactory bind(AssetPreCacheWorkerAssistedFactory factory);
}
