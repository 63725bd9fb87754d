/*
 * Creates the UIDataEmitter from the dispatcher provider through the module. It throws a
 * NullPointerException instead of returning a null emitter.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.ui.UIDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesUIDataEmitterFactory implements Factory {
  public static UIDataEmitter providesUIDataEmitter(ApplicationModule module, DispatcherProvider dispatcherProvider) {
    UIDataEmitter emitter = module.providesUIDataEmitter(dispatcherProvider);
    Preconditions.checkNotNull(emitter);
    return emitter;
  }
}
