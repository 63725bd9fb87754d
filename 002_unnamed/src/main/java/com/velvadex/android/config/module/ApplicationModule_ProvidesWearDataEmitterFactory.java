/*
 * Creates the WearDataEmitter from the dispatcher provider through the module. Preconditions
 * throws a NullPointerException if the module returns null, so callers never receive a null
 * emitter.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.remote.wear.WearDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesWearDataEmitterFactory implements Factory {
  public static WearDataEmitter providesWearDataEmitter(ApplicationModule module,
      DispatcherProvider dispatcherProvider) {
    WearDataEmitter emitter = module.providesWearDataEmitter(dispatcherProvider);
    Preconditions.checkNotNull(emitter);
    return emitter;
  }
}
