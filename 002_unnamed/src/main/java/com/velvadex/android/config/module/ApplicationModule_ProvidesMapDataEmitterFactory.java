/*
 * Builds the MapDataEmitter from a DispatcherProvider through ApplicationModule. Its result is one
 * input the MapConsumer factory needs.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.map.data.MapDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesMapDataEmitterFactory implements Factory<MapDataEmitter> {
  public static MapDataEmitter providesMapDataEmitter(ApplicationModule instance,
      DispatcherProvider dispatcherProvider) {
    MapDataEmitter provided = instance.providesMapDataEmitter(dispatcherProvider);
    // A null result throws NullPointerException.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
