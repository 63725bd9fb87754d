package com.pelritor.privacy.data.repository;

import unnamed.Factory;
import unnamed.FeatureLogger;
import unnamed.PrivacyDataSource;
import unnamed.Provider2;

/**
 * Depends on the PrivacyDataSource abstraction, so whichever data source the graph binds is what
 * the repository receives.
 */
public final class PrivacyRepositoryImpl_Factory implements Factory<PrivacyRepositoryImpl> {
  private final Provider2<PrivacyDataSource> dataSourceProvider;

  private final Provider2<FeatureLogger> featureLoggerProvider;

  private PrivacyRepositoryImpl_Factory(Provider2<PrivacyDataSource> dataSourceProvider,
      Provider2<FeatureLogger> featureLoggerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public PrivacyRepositoryImpl get() {
    // Both dependencies are fetched fresh from their providers on each call.
    return newInstance(dataSourceProvider.get(), featureLoggerProvider.get());
  }

  public static PrivacyRepositoryImpl_Factory create(
      Provider2<PrivacyDataSource> dataSourceProvider,
      Provider2<FeatureLogger> featureLoggerProvider) {
    return new PrivacyRepositoryImpl_Factory(dataSourceProvider, featureLoggerProvider);
  }

  public static PrivacyRepositoryImpl newInstance(PrivacyDataSource dataSource,
      FeatureLogger featureLogger) {
    return new PrivacyRepositoryImpl(dataSource, featureLogger);
  }
}
