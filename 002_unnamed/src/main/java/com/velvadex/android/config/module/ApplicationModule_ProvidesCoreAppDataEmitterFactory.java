/*
 * Builds a CoreAppDataEmitter by passing a DispatcherProvider to ApplicationModule and failing
 * fast on a null result.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.CoreAppDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesCoreAppDataEmitterFactory implements Factory<CoreAppDataEmitter> {
  public static CoreAppDataEmitter providesCoreAppDataEmitter(ApplicationModule instance,
      DispatcherProvider dispatcherProvider) {
    CoreAppDataEmitter provided = instance.providesCoreAppDataEmitter(dispatcherProvider);
    // A null from the module throws NullPointerException here instead of reaching an injection
    // site.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
