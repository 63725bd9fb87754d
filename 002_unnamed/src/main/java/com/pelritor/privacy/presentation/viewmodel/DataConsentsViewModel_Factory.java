/*
 * Supplies DataConsentsViewModel objects to Dagger from six providers: a settings use case, an
 * accept-all-consents use case, a country-region updater, analytics, a navigation event bus and a
 * logger. create stores the providers, and get resolves each one and hands the results to
 * newInstance, which invokes the view model constructor. The argument order is the same in create,
 * the private constructor, get and newInstance. A change to the view model's constructor therefore
 * has to be repeated in all four places.
 */
package com.pelritor.privacy.presentation.viewmodel;

import com.pelritor.privacy.domain.usecase.AcceptAllConsentsUseCase;
import com.pelritor.privacy.domain.usecase.GetPrivacySettingsUseCase;
import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase;

import unnamed.FeatureAnalytics;
import unnamed.FeatureLogger;
import dagger.internal.Factory;
import unnamed.NavigationEventBus;
import javax.inject.Provider;

public final class DataConsentsViewModel_Factory implements Factory<DataConsentsViewModel> {
  /**
   * Providers are held rather than the resolved objects, so no dependency is fetched until get
   * runs.
   */
  private final Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider;

  private final Provider<AcceptAllConsentsUseCase> acceptAllConsentsUseCaseProvider;

  private final Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider;

  private final Provider<FeatureAnalytics> featureAnalyticsProvider;

  private final Provider<NavigationEventBus> navigationEventBusProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  private DataConsentsViewModel_Factory(
      Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider,
      Provider<AcceptAllConsentsUseCase> acceptAllConsentsUseCaseProvider,
      Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.getPrivacySettingsUseCaseProvider = getPrivacySettingsUseCaseProvider;
    this.acceptAllConsentsUseCaseProvider = acceptAllConsentsUseCaseProvider;
    this.updateCountryRegionUseCaseProvider = updateCountryRegionUseCaseProvider;
    this.featureAnalyticsProvider = featureAnalyticsProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public DataConsentsViewModel get() {
    // Resolves the six providers from left to right, calling get on each one once per view model.
    // A provider that creates new objects therefore gives every view model its own instances.
    return newInstance(getPrivacySettingsUseCaseProvider.get(), acceptAllConsentsUseCaseProvider.get(), updateCountryRegionUseCaseProvider.get(), featureAnalyticsProvider.get(), navigationEventBusProvider.get(), featureLoggerProvider.get());
  }

  /**
   * The constructor is private, so Dagger code obtains a factory only through this method.
   */
  public static DataConsentsViewModel_Factory create(
      Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider,
      Provider<AcceptAllConsentsUseCase> acceptAllConsentsUseCaseProvider,
      Provider<UpdateCountryRegionUseCase> updateCountryRegionUseCaseProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    return new DataConsentsViewModel_Factory(getPrivacySettingsUseCaseProvider, acceptAllConsentsUseCaseProvider, updateCountryRegionUseCaseProvider, featureAnalyticsProvider, navigationEventBusProvider, featureLoggerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a view model can be built without any
   * providers. No arguments are checked here, and each one goes straight into the constructor.
   */
  public static DataConsentsViewModel newInstance(
      GetPrivacySettingsUseCase getPrivacySettingsUseCase,
      AcceptAllConsentsUseCase acceptAllConsentsUseCase,
      UpdateCountryRegionUseCase updateCountryRegionUseCase, FeatureAnalytics featureAnalytics,
      NavigationEventBus navigationEventBus, FeatureLogger featureLogger) {
    return new DataConsentsViewModel(getPrivacySettingsUseCase, acceptAllConsentsUseCase, updateCountryRegionUseCase, featureAnalytics, navigationEventBus, featureLogger);
  }
}
