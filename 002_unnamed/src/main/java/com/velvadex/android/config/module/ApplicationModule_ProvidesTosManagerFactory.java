/*
 * Produces the TosManager by passing the CustomUaProviderImpl to the module, the same input the
 * RouteManager provider uses. A null result is rejected with a NullPointerException.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.CustomUaProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.TosManager;

public abstract class ApplicationModule_ProvidesTosManagerFactory implements Factory {
  public static TosManager providesTosManager(ApplicationModule module, CustomUaProviderImpl impl) {
    TosManager tosManager = module.providesTosManager(impl);
    Preconditions.checkNotNull(tosManager);
    return tosManager;
  }
}
