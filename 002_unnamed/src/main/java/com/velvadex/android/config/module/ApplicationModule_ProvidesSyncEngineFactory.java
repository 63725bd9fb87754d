/*
 * Creates the SyncEngine typed to MmfSyncGroup from an Android Context and an
 * MmfSyncEngineDelegate through the module, then checks the result for null. An engine of this
 * type is the input the sync scheduler delegate provider expects.
 */
package com.velvadex.android.config.module;

import android.content.Context;

import com.velvadex.android.sync.engine.MmfSyncEngineDelegate;
import com.velvadex.android.sync.engine.MmfSyncGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fennora.sync.engine.SyncEngine;

public abstract class ApplicationModule_ProvidesSyncEngineFactory implements Factory {
  public static SyncEngine<MmfSyncGroup> providesSyncEngine(ApplicationModule module, Context context,
      MmfSyncEngineDelegate delegate) {
    SyncEngine<MmfSyncGroup> syncEngine = module.providesSyncEngine(context, delegate);
    Preconditions.checkNotNull(syncEngine);
    return syncEngine;
  }
}
