package com.velvadex.android.config.module;

import com.velvadex.android.sync.engine.MmfSyncGroup;
import com.velvadex.android.sync.engine.MmfSyncSchedulerDelegate;

import unnamed.Factory;
import unnamed.SharedUtils;
import unnamed.SyncEngine;
import unnamed.TaskExecutor;

public abstract class ApplicationModule_ProvidesSyncSchedulerDelegateFactory implements Factory {
  /**
   * Requires the typed sync engine, so the engine must be provided before this delegate.
   */
  public static MmfSyncSchedulerDelegate providesSyncSchedulerDelegate(ApplicationModule module,
      SyncEngine<MmfSyncGroup> syncEngine, TaskExecutor taskExecutor) {
    MmfSyncSchedulerDelegate delegate = module.providesSyncSchedulerDelegate(syncEngine, taskExecutor);
    // Rejects a null delegate, which the sync scheduler factory requires.
    SharedUtils.checkNotNull(delegate);
    return delegate;
  }
}
