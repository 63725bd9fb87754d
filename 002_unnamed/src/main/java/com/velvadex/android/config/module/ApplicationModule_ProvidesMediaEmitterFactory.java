/*
 * Creates a MediaEmitter by passing a DispatcherProvider to ApplicationModule and rejects a null
 * result.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.media.MediaEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesMediaEmitterFactory implements Factory<MediaEmitter> {
  public static MediaEmitter providesMediaEmitter(ApplicationModule instance,
      DispatcherProvider dispatcherProvider) {
    MediaEmitter provided = instance.providesMediaEmitter(dispatcherProvider);
    // A NullPointerException here means the module returned null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
