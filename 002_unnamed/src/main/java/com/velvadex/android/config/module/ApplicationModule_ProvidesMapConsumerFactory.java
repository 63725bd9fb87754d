/*
 * Creates a MapConsumer from a DispatcherProvider and a MapDataEmitter. The emitter from the
 * MapDataEmitter factory must therefore be built before this consumer.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.dataconsumer.consumers.MapConsumer;
import com.velvadex.android.map.data.MapDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesMapConsumerFactory implements Factory<MapConsumer> {
  public static MapConsumer providesMapConsumer(ApplicationModule instance,
      DispatcherProvider dispatcherProvider, MapDataEmitter mapDataEmitter) {
    MapConsumer provided = instance.providesMapConsumer(dispatcherProvider, mapDataEmitter);
    // A null consumer from the module throws NullPointerException here.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
