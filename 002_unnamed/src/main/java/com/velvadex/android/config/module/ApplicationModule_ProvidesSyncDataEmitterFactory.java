/*
 * Creates the SyncDataEmitter from the dispatcher provider alone; the SyncDataConsumer provider
 * takes this emitter as its input. A null emitter makes Preconditions throw a
 * NullPointerException.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.sync.engine.SyncDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesSyncDataEmitterFactory implements Factory {
  public static SyncDataEmitter providesSyncDataEmitter(ApplicationModule module,
      DispatcherProvider dispatcherProvider) {
    SyncDataEmitter emitter = module.providesSyncDataEmitter(dispatcherProvider);
    Preconditions.checkNotNull(emitter);
    return emitter;
  }
}
