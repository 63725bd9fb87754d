/*
 * Creates the RecordEmitter from the module using only the dispatcher provider. It throws a
 * NullPointerException if the module returns null, rather than handing null to the RecordConsumer
 * provider, which takes this emitter.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.dataconsumer.consumers.RecordEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesRecordEmitterFactory implements Factory {
  public static RecordEmitter providesRecordEmitter(ApplicationModule module, DispatcherProvider dispatcherProvider) {
    RecordEmitter emitter = module.providesRecordEmitter(dispatcherProvider);
    Preconditions.checkNotNull(emitter);
    return emitter;
  }
}
