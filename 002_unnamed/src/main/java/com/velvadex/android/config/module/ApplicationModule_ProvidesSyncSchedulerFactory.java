/*
 * Creates the MmfSyncScheduler, which joins the two sync chains: the scheduler delegate, whose
 * provider takes a SyncEngine, and the SyncDataConsumer, whose provider takes a SyncDataEmitter.
 * The module's result must be non-null, or a NullPointerException is thrown.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.dataconsumer.consumers.SyncDataConsumer;
import com.velvadex.android.sync.engine.MmfSyncScheduler;
import com.velvadex.android.sync.engine.MmfSyncSchedulerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesSyncSchedulerFactory implements Factory {
  public static MmfSyncScheduler providesSyncScheduler(ApplicationModule module, MmfSyncSchedulerDelegate delegate,
      SyncDataConsumer consumer) {
    MmfSyncScheduler scheduler = module.providesSyncScheduler(delegate, consumer);
    Preconditions.checkNotNull(scheduler);
    return scheduler;
  }
}
