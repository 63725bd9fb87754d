/*
 * Builds UacfPrivacyDataSource from six collaborators: consent service SDK, user identity SDK,
 * dispatcher provider, GDPR ISO code source, consent acceptance store and feature logger. create()
 * only captures one provider per collaborator. Each get() then resolves all six in a fixed order
 * and passes them to newInstance, which forwards them by position to the constructor. Nothing is
 * cached here, so every get() yields a new data source.
 */
package com.pelritor.privacy.data.datasource;

import unnamed.ConsentAcceptanceStore;
import unnamed.ConsentServiceSdk;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import unnamed.GdprIsoCodeSource;
import javax.inject.Provider;
import unnamed.UserIdentitySdk;

public final class UacfPrivacyDataSource_Factory implements Factory<UacfPrivacyDataSource> {
  private final Provider<ConsentServiceSdk> consentServiceSdkProvider;

  private final Provider<UserIdentitySdk> identitySdkProvider;

  /**
   * Holds a Provider of DispatcherProvider; get() unwraps it once, so the data source receives the
   * DispatcherProvider itself and never this Provider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GdprIsoCodeSource> gdprIsoCodeProvider;

  private final Provider<ConsentAcceptanceStore> consentAcceptanceStoreProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  private UacfPrivacyDataSource_Factory(Provider<ConsentServiceSdk> consentServiceSdkProvider,
      Provider<UserIdentitySdk> identitySdkProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GdprIsoCodeSource> gdprIsoCodeProvider,
      Provider<ConsentAcceptanceStore> consentAcceptanceStoreProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.consentServiceSdkProvider = consentServiceSdkProvider;
    this.identitySdkProvider = identitySdkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.gdprIsoCodeProvider = gdprIsoCodeProvider;
    this.consentAcceptanceStoreProvider = consentAcceptanceStoreProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public UacfPrivacyDataSource get() {
    // The six get() calls run left to right; if any provider throws, the later providers are never
    // asked and no data source is built.
    return newInstance(consentServiceSdkProvider.get(), identitySdkProvider.get(), dispatcherProvider.get(), gdprIsoCodeProvider.get(), consentAcceptanceStoreProvider.get(), featureLoggerProvider.get());
  }

  /**
   * Storing the providers calls none of them, so dependencies are resolved lazily, at each get()
   * rather than at wiring time.
   */
  public static UacfPrivacyDataSource_Factory create(
      Provider<ConsentServiceSdk> consentServiceSdkProvider,
      Provider<UserIdentitySdk> identitySdkProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GdprIsoCodeSource> gdprIsoCodeProvider,
      Provider<ConsentAcceptanceStore> consentAcceptanceStoreProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    return new UacfPrivacyDataSource_Factory(consentServiceSdkProvider, identitySdkProvider, dispatcherProvider, gdprIsoCodeProvider, consentAcceptanceStoreProvider, featureLoggerProvider);
  }

  /**
   * Arguments go to the constructor in this order: service SDK, identity SDK, dispatcher, ISO code
   * source, acceptance store, logger.
   */
  public static UacfPrivacyDataSource newInstance(ConsentServiceSdk consentServiceSdk,
      UserIdentitySdk identitySdk, DispatcherProvider dispatcher,
      GdprIsoCodeSource gdprIsoCodeSource, ConsentAcceptanceStore consentAcceptanceStore,
      FeatureLogger featureLogger) {
    return new UacfPrivacyDataSource(consentServiceSdk, identitySdk, dispatcher, gdprIsoCodeSource, consentAcceptanceStore, featureLogger);
  }
}
