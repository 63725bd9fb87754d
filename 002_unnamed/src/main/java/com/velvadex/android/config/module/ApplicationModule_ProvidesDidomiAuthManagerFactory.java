/*
 * Passes the RetrofitClient and ServerApiUrlBuilder it receives to ApplicationModule unchanged to
 * get a DidomiAuthManager, and rejects a null result.
 */
package com.velvadex.android.config.module;

import unnamed.DidomiAuthManager;
import dagger.internal.Factory;
import unnamed.RetrofitClient;
import unnamed.ServerApiUrlBuilder;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesDidomiAuthManagerFactory implements Factory<DidomiAuthManager> {
  public static DidomiAuthManager providesDidomiAuthManager(ApplicationModule instance,
      RetrofitClient retrofitClient, ServerApiUrlBuilder serverApiUrlBuilder) {
    DidomiAuthManager provided = instance.providesDidomiAuthManager(retrofitClient, serverApiUrlBuilder);
    // checkNotNull throws NullPointerException on null. Its return value is ignored, and provided
    // is returned.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
