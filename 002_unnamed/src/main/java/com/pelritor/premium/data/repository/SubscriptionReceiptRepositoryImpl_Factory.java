/*
 * Builds SubscriptionReceiptRepositoryImpl for Dagger from five providers: the Retrofit client, a
 * server URL builder, the subscription response mapper, a dispatcher provider and a feature
 * logger. create stores the providers, get() resolves each one and passes the results to
 * newInstance, and newInstance calls the repository's constructor in the same parameter order.
 */
package com.pelritor.premium.data.repository;

import com.pelritor.premium.data.mapper.SubscriptionResponseMapper;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import javax.inject.Provider;
import unnamed.RetrofitClient;
import unnamed.ServerApiUrlBuilder;

public final class SubscriptionReceiptRepositoryImpl_Factory implements Factory<SubscriptionReceiptRepositoryImpl> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<ServerApiUrlBuilder> urlBuilderProvider;

  private final Provider<SubscriptionResponseMapper> mapperProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  /**
   * The constructor is private, so create is the only way to obtain the factory. The providers are
   * kept unresolved here.
   */
  private SubscriptionReceiptRepositoryImpl_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<ServerApiUrlBuilder> urlBuilderProvider,
      Provider<SubscriptionResponseMapper> mapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public SubscriptionReceiptRepositoryImpl get() {
    // Arguments are evaluated left to right, so the Retrofit client is resolved first and the
    // logger last. Every call resolves all five providers again and constructs a new repository,
    // so holding one shared repository depends on how this factory is scoped where it is used.
    return newInstance(retrofitClientProvider.get(), urlBuilderProvider.get(), mapperProvider.get(), dispatcherProvider.get(), featureLoggerProvider.get());
  }

  /**
   * Returns a new factory per call. The mapper provider passed here can be backed by
   * SubscriptionResponseMapper_Factory, which supplies the mapper the repository needs.
   */
  public static SubscriptionReceiptRepositoryImpl_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<ServerApiUrlBuilder> urlBuilderProvider,
      Provider<SubscriptionResponseMapper> mapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    return new SubscriptionReceiptRepositoryImpl_Factory(retrofitClientProvider, urlBuilderProvider, mapperProvider, dispatcherProvider, featureLoggerProvider);
  }

  /**
   * Builds the repository directly from ready instances without going through providers. The
   * argument order must match the constructor's, and because the five types differ, a misordered
   * call fails to compile.
   */
  public static SubscriptionReceiptRepositoryImpl newInstance(RetrofitClient retrofitClient,
      ServerApiUrlBuilder urlBuilder, SubscriptionResponseMapper mapper,
      DispatcherProvider dispatcherProvider, FeatureLogger featureLogger) {
    return new SubscriptionReceiptRepositoryImpl(retrofitClient, urlBuilder, mapper, dispatcherProvider, featureLogger);
  }
}
