package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.user.UserPreferredLanguageHelper;

import unnamed.ao9;
import unnamed.wd3;
import unnamed.z44;
import unnamed.UserManager2;

public final class CompleteAccountViewModel_Factory implements z44 {
  private final ao9 dispatcherProvider;

  private final ao9 dataPrivacyConsentsRepositoryProvider;

  private final ao9 analyticsProvider;

  private final ao9 userCreationModelManagerProvider;

  private final ao9 userManagerProvider;

  private final ao9 userPreferredLanguageHelperProvider;

  /**
   * All six providers share the type ao9, so the compiler cannot catch a swapped argument; the
   * order must stay in line with create and newInstance.
   */
  private CompleteAccountViewModel_Factory(ao9 dispatcherProvider,
      ao9 dataPrivacyConsentsRepositoryProvider,
      ao9 analyticsProvider,
      ao9 userCreationModelManagerProvider,
      ao9 userManagerProvider,
      ao9 userPreferredLanguageHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataPrivacyConsentsRepositoryProvider = dataPrivacyConsentsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userPreferredLanguageHelperProvider = userPreferredLanguageHelperProvider;
  }

  @Override
  public CompleteAccountViewModel get() {
    // Each get builds a new CompleteAccountViewModel and pulls every dependency from its provider
    // at that moment; arguments are cast by position, so provider order must match newInstance.
    return newInstance((wd3) dispatcherProvider.get(), (DataPrivacyConsentsRepository) dataPrivacyConsentsRepositoryProvider.get(), (AnalyticsManager) analyticsProvider.get(), (UserCreationModelManager) userCreationModelManagerProvider.get(), (UserManager2) userManagerProvider.get(), (UserPreferredLanguageHelper) userPreferredLanguageHelperProvider.get());
  }

  public static CompleteAccountViewModel_Factory create(
      ao9 dispatcherProvider,
      ao9 dataPrivacyConsentsRepositoryProvider,
      ao9 analyticsProvider,
      ao9 userCreationModelManagerProvider,
      ao9 userManagerProvider,
      ao9 userPreferredLanguageHelperProvider) {
    return new CompleteAccountViewModel_Factory(dispatcherProvider, dataPrivacyConsentsRepositoryProvider, analyticsProvider, userCreationModelManagerProvider, userManagerProvider, userPreferredLanguageHelperProvider);
  }

  /**
   * Lets callers build the view model from ready-made dependencies without going through
   * providers.
   */
  public static CompleteAccountViewModel newInstance(wd3 dispatcher,
      DataPrivacyConsentsRepository dataPrivacyConsentsRepository,
      AnalyticsManager analyticsManager, UserCreationModelManager userCreationModelManager,
      UserManager2 userManager, UserPreferredLanguageHelper userPreferredLanguageHelper) {
    return new CompleteAccountViewModel(dispatcher, dataPrivacyConsentsRepository, analyticsManager, userCreationModelManager, userManager, userPreferredLanguageHelper);
  }
}
