/*
 * Builds the PopupDataEmitter by giving a DispatcherProvider to ApplicationModule and makes sure
 * the result is not null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.record.popups.PopupDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesPopupDataEmitterFactory implements Factory<PopupDataEmitter> {
  public static PopupDataEmitter providesPopupDataEmitter(ApplicationModule instance,
      DispatcherProvider dispatcherProvider) {
    PopupDataEmitter provided = instance.providesPopupDataEmitter(dispatcherProvider);
    // A null emitter from the module throws NullPointerException rather than being handed out.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
