/*
 * Builds DidomiConsentSdkImpl from a feature logger, a DidomiAuthProvider and a
 * DidomiRegionOverrideStore. Each get() resolves the three providers in that order and passes the
 * results to the constructor through newInstance, so every call produces a new SDK object.
 */
package com.pelritor.privacy.presentation.didomi;

import unnamed.DidomiAuthProvider;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class DidomiConsentSdkImpl_Factory implements Factory<DidomiConsentSdkImpl> {
  private final Provider<FeatureLogger> featureLoggerProvider;

  /**
   * A Provider of DidomiAuthProvider; calling get() on it yields the DidomiAuthProvider itself,
   * which is what the SDK receives.
   */
  private final Provider<DidomiAuthProvider> didomiAuthProvider;

  private final Provider<DidomiRegionOverrideStore> regionOverrideStoreProvider;

  private DidomiConsentSdkImpl_Factory(Provider<FeatureLogger> featureLoggerProvider,
      Provider<DidomiAuthProvider> didomiAuthProvider,
      Provider<DidomiRegionOverrideStore> regionOverrideStoreProvider) {
    this.featureLoggerProvider = featureLoggerProvider;
    this.didomiAuthProvider = didomiAuthProvider;
    this.regionOverrideStoreProvider = regionOverrideStoreProvider;
  }

  @Override
  public DidomiConsentSdkImpl get() {
    // The three providers are resolved left to right; if one throws, the rest are skipped and no
    // SDK is built.
    return newInstance(featureLoggerProvider.get(), didomiAuthProvider.get(), regionOverrideStoreProvider.get());
  }

  public static DidomiConsentSdkImpl_Factory create(
      Provider<FeatureLogger> featureLoggerProvider,
      Provider<DidomiAuthProvider> didomiAuthProvider,
      Provider<DidomiRegionOverrideStore> regionOverrideStoreProvider) {
    return new DidomiConsentSdkImpl_Factory(featureLoggerProvider, didomiAuthProvider, regionOverrideStoreProvider);
  }

  /**
   * The parameter order of logger, auth, then store matches the constructor call; callers with
   * resolved instances can use this directly.
   */
  public static DidomiConsentSdkImpl newInstance(FeatureLogger featureLogger,
      DidomiAuthProvider didomiAuth, DidomiRegionOverrideStore regionOverrideStore) {
    return new DidomiConsentSdkImpl(featureLogger, didomiAuth, regionOverrideStore);
  }
}
