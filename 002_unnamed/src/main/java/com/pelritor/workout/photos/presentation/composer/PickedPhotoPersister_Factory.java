/*
 * Builds PickedPhotoPersister objects for Dagger from a Context provider and a FeatureLogger
 * provider, and resolves both providers again on every get call.
 */
package com.pelritor.workout.photos.presentation.composer;

import android.content.Context;

import dagger.internal.Factory;
import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class PickedPhotoPersister_Factory implements Factory<PickedPhotoPersister> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  private PickedPhotoPersister_Factory(Provider<Context> contextProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.contextProvider = contextProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  /**
   * Each call asks both providers in argument order and returns a new persister; this factory
   * caches nothing, so any sharing comes from how the providers behave.
   */
  @Override
  public PickedPhotoPersister get() {
    return newInstance(contextProvider.get(), featureLoggerProvider.get());
  }

  public static PickedPhotoPersister_Factory create(Provider<Context> contextProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    return new PickedPhotoPersister_Factory(contextProvider, featureLoggerProvider);
  }

  /**
   * Constructs a persister directly from dependencies that are already resolved, without going
   * through the providers; get delegates here.
   */
  public static PickedPhotoPersister newInstance(Context context, FeatureLogger featureLogger) {
    return new PickedPhotoPersister(context, featureLogger);
  }
}
