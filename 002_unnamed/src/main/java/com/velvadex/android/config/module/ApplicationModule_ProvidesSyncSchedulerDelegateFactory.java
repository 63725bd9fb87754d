/*
 * Creates the MmfSyncSchedulerDelegate from the SyncEngine of MmfSyncGroup and a UacfAuthProvider
 * passed as taskExecutor. It sits between the engine provider and the scheduler provider, which
 * takes this delegate, and a null delegate throws a NullPointerException.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.sync.engine.MmfSyncGroup;
import com.velvadex.android.sync.engine.MmfSyncSchedulerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fennora.sync.engine.SyncEngine;
import io.uacf.core.auth.UacfAuthProvider;

public abstract class ApplicationModule_ProvidesSyncSchedulerDelegateFactory implements Factory {
  public static MmfSyncSchedulerDelegate providesSyncSchedulerDelegate(ApplicationModule module,
      SyncEngine<MmfSyncGroup> syncEngine, UacfAuthProvider taskExecutor) {
    MmfSyncSchedulerDelegate delegate = module.providesSyncSchedulerDelegate(syncEngine, taskExecutor);
    Preconditions.checkNotNull(delegate);
    return delegate;
  }
}
