package com.velvadex.android.config.module;

import unnamed.Factory;
import unnamed.RetrofitClient;
import unnamed.ServerEnvironmentManager;
import unnamed.SharedUtils;

public abstract class ApplicationModule_ProvidesServerEnvironmentManagerFactory implements Factory {
  /**
   * Builds the environment manager on top of the given retrofit client.
   */
  public static ServerEnvironmentManager providesServerEnvironmentManager(ApplicationModule module,
      RetrofitClient retrofitClient) {
    ServerEnvironmentManager environmentManager = module.providesServerEnvironmentManager(retrofitClient);
    // A null environment manager fails here instead of at its first use.
    SharedUtils.checkNotNull(environmentManager);
    return environmentManager;
  }
}
