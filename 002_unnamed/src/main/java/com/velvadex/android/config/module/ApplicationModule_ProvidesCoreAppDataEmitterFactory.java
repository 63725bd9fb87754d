package com.velvadex.android.config.module;

import com.velvadex.android.config.CoreAppDataEmitter;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.SharedUtils;

/**
 * Builds the CoreAppDataEmitter on the given DispatcherProvider and never hands out a null result.
 */
public abstract class ApplicationModule_ProvidesCoreAppDataEmitterFactory implements Factory<CoreAppDataEmitter> {
  public static CoreAppDataEmitter providesCoreAppDataEmitter(ApplicationModule instance,
      DispatcherProvider dispatcherProvider) {
    CoreAppDataEmitter provided = instance.providesCoreAppDataEmitter(dispatcherProvider);
    // A null from the module fails at this check instead of at first use.
    SharedUtils.checkNotNull(provided);
    return provided;
  }
}
