/*
 * Creates the SyncDataConsumer from the dispatcher provider and a SyncDataEmitter, so the emitter
 * has to be available first. The resulting consumer is in turn an input to the sync scheduler
 * provider, and null results throw.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.dataconsumer.consumers.SyncDataConsumer;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesSyncDataConsumerFactory implements Factory {
  public static SyncDataConsumer providesSyncDataConsumer(ApplicationModule module,
      DispatcherProvider dispatcherProvider, SyncDataEmitter emitter) {
    SyncDataConsumer consumer = module.providesSyncDataConsumer(dispatcherProvider, emitter);
    Preconditions.checkNotNull(consumer);
    return consumer;
  }
}
