/*
 * Builds the ServerApiUrlBuilder from the application instance through the module. The premium
 * status and support session upload providers both take this builder type, and a null result is
 * rejected with a NullPointerException.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.BaseApplication;

import dagger.internal.Factory;
import unnamed.ServerApiUrlBuilder;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesServerApiUrlBuilderFactory implements Factory {
  public static ServerApiUrlBuilder providesServerApiUrlBuilder(ApplicationModule module,
      BaseApplication application) {
    ServerApiUrlBuilder urlBuilder = module.providesServerApiUrlBuilder(application);
    Preconditions.checkNotNull(urlBuilder);
    return urlBuilder;
  }
}
