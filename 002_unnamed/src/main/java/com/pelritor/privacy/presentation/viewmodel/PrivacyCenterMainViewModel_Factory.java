/*
 * Supplies PrivacyCenterMainViewModel objects to Dagger from seven providers. They cover three use
 * cases (settings, country-region update and available countries), a navigation event bus,
 * analytics, a logger and a ConsentSdk. create captures the providers, and get resolves them in
 * declaration order and passes the results to newInstance, which calls the view model constructor.
 * The parameter order is the same in create, the private constructor, get and newInstance. That
 * order differs from DataConsentsViewModel_Factory, where analytics comes before the event bus.
 */
package com.pelritor.privacy.presentation.viewmodel;

import com.pelritor.privacy.domain.usecase.GetAvailableCountriesUseCase;
import com.pelritor.privacy.domain.usecase.GetPrivacySettingsUseCase;
import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase;

import unnamed.ConsentSdk;
import unnamed.FeatureAnalytics;
import unnamed.FeatureLogger;
import dagger.internal.Factory;
import unnamed.NavigationEventBus;
import javax.inject.Provider;

public final class PrivacyCenterMainViewModel_Factory implements Factory<PrivacyCenterMainViewModel> {
  /**
   * Each field keeps a Provider, not a resolved value, so nothing is fetched until get is called.
   */
  private final Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider;

  private final Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider;

  private final Provider<GetAvailableCountriesUseCase> getAvailableCountriesUseCaseProvider;

  private final Provider<NavigationEventBus> navigationEventBusProvider;

  private final Provider<FeatureAnalytics> featureAnalyticsProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  /**
   * Only this factory in the privacy screens takes a ConsentSdk; it is passed last to the view
   * model.
   */
  private final Provider<ConsentSdk> consentSdkProvider;

  private PrivacyCenterMainViewModel_Factory(
      Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider,
      Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider,
      Provider<GetAvailableCountriesUseCase> getAvailableCountriesUseCaseProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider,
      Provider<FeatureLogger> featureLoggerProvider, Provider<ConsentSdk> consentSdkProvider) {
    this.getPrivacySettingsUseCaseProvider = getPrivacySettingsUseCaseProvider;
    this.updateCountryRegionUseCaseProvider = updateCountryRegionUseCaseProvider;
    this.getAvailableCountriesUseCaseProvider = getAvailableCountriesUseCaseProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.featureAnalyticsProvider = featureAnalyticsProvider;
    this.featureLoggerProvider = featureLoggerProvider;
    this.consentSdkProvider = consentSdkProvider;
  }

  @Override
  public PrivacyCenterMainViewModel get() {
    // Calls get on all seven providers, once each, for every view model it returns. Whether the
    // instances are shared between view models depends on how each provider is bound.
    return newInstance(getPrivacySettingsUseCaseProvider.get(), updateCountryRegionUseCaseProvider.get(), getAvailableCountriesUseCaseProvider.get(), navigationEventBusProvider.get(), featureAnalyticsProvider.get(), featureLoggerProvider.get(), consentSdkProvider.get());
  }

  /**
   * The only way to obtain this factory, since its constructor is private. It stores the seven
   * providers unchanged.
   */
  public static PrivacyCenterMainViewModel_Factory create(
      Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider,
      Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider,
      Provider<GetAvailableCountriesUseCase> getAvailableCountriesUseCaseProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider,
      Provider<FeatureLogger> featureLoggerProvider, Provider<ConsentSdk> consentSdkProvider) {
    return new PrivacyCenterMainViewModel_Factory(getPrivacySettingsUseCaseProvider, updateCountryRegionUseCaseProvider, getAvailableCountriesUseCaseProvider, navigationEventBusProvider, featureAnalyticsProvider, featureLoggerProvider, consentSdkProvider);
  }

  /**
   * Builds the view model from seven objects that are already resolved, with no checks. This lets
   * Dagger code or callers skip the providers entirely.
   */
  public static PrivacyCenterMainViewModel newInstance(
      GetPrivacySettingsUseCase getPrivacySettingsUseCase,
      UpdateCountryRegionUseCase updateCountryRegionUseCase,
      GetAvailableCountriesUseCase getAvailableCountriesUseCase,
      NavigationEventBus navigationEventBus, FeatureAnalytics featureAnalytics,
      FeatureLogger featureLogger, ConsentSdk consentSdk) {
    return new PrivacyCenterMainViewModel(getPrivacySettingsUseCase, updateCountryRegionUseCase, getAvailableCountriesUseCase, navigationEventBus, featureAnalytics, featureLogger, consentSdk);
  }
}
