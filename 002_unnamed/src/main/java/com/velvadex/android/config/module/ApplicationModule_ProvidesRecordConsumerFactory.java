/*
 * Creates the RecordConsumer by passing the dispatcher provider and a RecordEmitter to the module.
 * Because the emitter is an argument, it must exist before the consumer is built, and a null
 * result throws instead of being returned.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.dataconsumer.consumers.RecordConsumer;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesRecordConsumerFactory implements Factory {
  public static RecordConsumer providesRecordConsumer(ApplicationModule module, DispatcherProvider dispatcherProvider,
      RecordEmitter emitter) {
    RecordConsumer consumer = module.providesRecordConsumer(dispatcherProvider, emitter);
    Preconditions.checkNotNull(consumer);
    return consumer;
  }
}
