/*
 * Produces a DidomiAuthProvider from a DidomiAuthManager and a FeatureLogger. The manager must
 * therefore already exist when this runs.
 */
package com.velvadex.android.config.module;

import unnamed.DidomiAuthManager;
import unnamed.DidomiAuthProvider;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesDidomiAuthProviderFactory implements Factory<DidomiAuthProvider> {
  public static DidomiAuthProvider providesDidomiAuthProvider(ApplicationModule instance,
      DidomiAuthManager didomiAuthManager, FeatureLogger featureLogger) {
    DidomiAuthProvider provided = instance.providesDidomiAuthProvider(didomiAuthManager, featureLogger);
    // Rejects a null provider with NullPointerException when it is created.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
