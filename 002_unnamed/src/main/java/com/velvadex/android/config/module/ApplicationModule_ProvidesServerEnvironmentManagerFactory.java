/*
 * Creates the ServerEnvironmentManager by passing the RetrofitClient to the module and checking
 * that the result is non-null. A missing manager therefore surfaces as a NullPointerException at
 * creation time.
 */
package com.velvadex.android.config.module;

import dagger.internal.Factory;
import unnamed.RetrofitClient;
import unnamed.ServerEnvironmentManager;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesServerEnvironmentManagerFactory implements Factory {
  public static ServerEnvironmentManager providesServerEnvironmentManager(ApplicationModule module,
      RetrofitClient retrofitClient) {
    ServerEnvironmentManager environmentManager = module.providesServerEnvironmentManager(retrofitClient);
    Preconditions.checkNotNull(environmentManager);
    return environmentManager;
  }
}
