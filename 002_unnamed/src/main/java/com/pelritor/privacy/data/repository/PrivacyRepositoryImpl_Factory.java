/*
 * Builds PrivacyRepositoryImpl from a PrivacyDataSource and a FeatureLogger. The data source is
 * requested through its domain interface, so the concrete data source the repository wraps is
 * decided by whatever binding supplies dataSourceProvider, not by this factory.
 */
package com.pelritor.privacy.data.repository;

import dagger.internal.Factory;
import unnamed.FeatureLogger;
import com.pelritor.privacy.domain.datasource.PrivacyDataSource;
import javax.inject.Provider;

public final class PrivacyRepositoryImpl_Factory implements Factory<PrivacyRepositoryImpl> {
  private final Provider<PrivacyDataSource> dataSourceProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  private PrivacyRepositoryImpl_Factory(Provider<PrivacyDataSource> dataSourceProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public PrivacyRepositoryImpl get() {
    // The data source is resolved before the logger, and each get() creates a new repository with
    // freshly requested dependencies.
    return newInstance(dataSourceProvider.get(), featureLoggerProvider.get());
  }

  public static PrivacyRepositoryImpl_Factory create(
      Provider<PrivacyDataSource> dataSourceProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    return new PrivacyRepositoryImpl_Factory(dataSourceProvider, featureLoggerProvider);
  }

  /**
   * Static path for building the repository from ready instances, skipping the providers.
   */
  public static PrivacyRepositoryImpl newInstance(PrivacyDataSource dataSource,
      FeatureLogger featureLogger) {
    return new PrivacyRepositoryImpl(dataSource, featureLogger);
  }
}
