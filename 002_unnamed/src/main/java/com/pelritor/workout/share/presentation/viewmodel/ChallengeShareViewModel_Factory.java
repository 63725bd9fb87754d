/*
 * Dagger factory that builds ChallengeShareViewModel from five providers. The constructor is
 * private, so create() is the only way to obtain a factory, and create() only stores the
 * providers. Each get() call asks every provider once, casts each value to its parameter type and
 * hands all five to newInstance in constructor order. Because the providers are raw types, a
 * provider that returns the wrong type fails with ClassCastException only when get() runs.
 */
package com.pelritor.workout.share.presentation.viewmodel;

import unnamed.ArtworkLoader;
import unnamed.ShareCardRenderer;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import unnamed.ShareAnalytics;
import unnamed.ShareCardWriter;
import javax.inject.Provider;

public final class ChallengeShareViewModel_Factory implements Factory {
  private final Provider artworkLoaderProvider;

  private final Provider rendererProvider;

  private final Provider writerProvider;

  private final Provider analyticsProvider;

  private final Provider featureLoggerProvider;

  private ChallengeShareViewModel_Factory(Provider artworkLoaderProvider,
      Provider rendererProvider, Provider writerProvider,
      Provider analyticsProvider, Provider featureLoggerProvider) {
    this.artworkLoaderProvider = artworkLoaderProvider;
    this.rendererProvider = rendererProvider;
    this.writerProvider = writerProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public ChallengeShareViewModel get() {
    // Each provider is queried on every call, so whether two view models share a dependency
    // depends on that provider's scope, not on this factory.
    return newInstance((ArtworkLoader) artworkLoaderProvider.get(), (ShareCardRenderer) rendererProvider.get(), (ShareCardWriter) writerProvider.get(), (ShareAnalytics) analyticsProvider.get(), (FeatureLogger) featureLoggerProvider.get());
  }

  public static ChallengeShareViewModel_Factory create(
      Provider artworkLoaderProvider, Provider rendererProvider,
      Provider writerProvider, Provider analyticsProvider,
      Provider featureLoggerProvider) {
    return new ChallengeShareViewModel_Factory(artworkLoaderProvider, rendererProvider, writerProvider, analyticsProvider, featureLoggerProvider);
  }

  public static ChallengeShareViewModel newInstance(ArtworkLoader artworkLoader, ShareCardRenderer renderer,
      ShareCardWriter writer, ShareAnalytics analytics, FeatureLogger featureLogger) {
    // Builds the view model directly from instances already in hand, without calling any provider.
    return new ChallengeShareViewModel(artworkLoader, renderer, writer, analytics, featureLogger);
  }
}
