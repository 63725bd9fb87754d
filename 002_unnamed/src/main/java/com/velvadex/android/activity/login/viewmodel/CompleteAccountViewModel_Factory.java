/*
 * Builds a new CompleteAccountViewModel each time get is called, pulling one value from each of
 * six stored providers. create wraps the providers in a factory, and get casts each provider's
 * result and hands the values to newInstance. newInstance calls the view model constructor
 * directly, so code that already holds the six objects can skip the providers.
 */
package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.user.UserPreferredLanguageHelper;

import javax.inject.Provider;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.UserManager2;

/**
 * Keeps only the six providers and no built view model, so one factory can be asked for many view
 * models.
 */
public final class CompleteAccountViewModel_Factory implements Factory<CompleteAccountViewModel> {
  private final Provider dispatcherProvider;

  private final Provider dataPrivacyConsentsRepositoryProvider;

  private final Provider analyticsProvider;

  private final Provider userCreationModelManagerProvider;

  private final Provider userManagerProvider;

  private final Provider userPreferredLanguageHelperProvider;

  /**
   * All six providers share the type Provider, so the compiler cannot catch a swapped argument; the
   * order must stay in line with create and newInstance.
   */
  private CompleteAccountViewModel_Factory(Provider dispatcherProvider,
      Provider dataPrivacyConsentsRepositoryProvider,
      Provider analyticsProvider,
      Provider userCreationModelManagerProvider,
      Provider userManagerProvider,
      Provider userPreferredLanguageHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataPrivacyConsentsRepositoryProvider = dataPrivacyConsentsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userPreferredLanguageHelperProvider = userPreferredLanguageHelperProvider;
  }

  /**
   * Calls get on all six providers in argument order on every call, so a view model may receive
   * fresh or shared dependencies, depending on each provider. A wrong type fails at its cast
   * before any view model is built.
   */
  @Override
  public CompleteAccountViewModel get() {
    return newInstance((DispatcherProvider) dispatcherProvider.get(), (DataPrivacyConsentsRepository) dataPrivacyConsentsRepositoryProvider.get(), (AnalyticsManager) analyticsProvider.get(), (UserCreationModelManager) userCreationModelManagerProvider.get(), (UserManager2) userManagerProvider.get(), (UserPreferredLanguageHelper) userPreferredLanguageHelperProvider.get());
  }

  /**
   * Only public way to get a factory, as the constructor is private.
   */
  public static CompleteAccountViewModel_Factory create(
      Provider dispatcherProvider,
      Provider dataPrivacyConsentsRepositoryProvider,
      Provider analyticsProvider,
      Provider userCreationModelManagerProvider,
      Provider userManagerProvider,
      Provider userPreferredLanguageHelperProvider) {
    return new CompleteAccountViewModel_Factory(dispatcherProvider, dataPrivacyConsentsRepositoryProvider, analyticsProvider, userCreationModelManagerProvider, userManagerProvider, userPreferredLanguageHelperProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order, with no checks for null.
   */
  public static CompleteAccountViewModel newInstance(DispatcherProvider dispatcher,
      DataPrivacyConsentsRepository dataPrivacyConsentsRepository,
      AnalyticsManager analyticsManager, UserCreationModelManager userCreationModelManager,
      UserManager2 userManager, UserPreferredLanguageHelper userPreferredLanguageHelper) {
    return new CompleteAccountViewModel(dispatcher, dataPrivacyConsentsRepository, analyticsManager, userCreationModelManager, userManager, userPreferredLanguageHelper);
  }
}
