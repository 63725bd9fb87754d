package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.login.LoginRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.ao9;
import unnamed.z44;

public final class PersonalizationUserViewModel_Factory implements z44 {
  private final ao9 loginRepositoryProvider;

  private final ao9 userCreationModelManagerProvider;

  private final ao9 analyticsProvider;

  private final ao9 permissionsManagerProvider;

  /**
   * Four ao9 providers of one type; order must agree with create and with the casts in get.
   */
  private PersonalizationUserViewModel_Factory(
      ao9 loginRepositoryProvider,
      ao9 userCreationModelManagerProvider,
      ao9 analyticsProvider,
      ao9 permissionsManagerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public PersonalizationUserViewModel get() {
    // Builds a new PersonalizationUserViewModel per call; each provider is cast by position, so a
    // wrong order throws ClassCastException here rather than at compile time.
    return newInstance((LoginRepository) loginRepositoryProvider.get(), (UserCreationModelManager) userCreationModelManagerProvider.get(), (AnalyticsManager) analyticsProvider.get(), (PermissionsManager) permissionsManagerProvider.get());
  }

  public static PersonalizationUserViewModel_Factory create(
      ao9 loginRepositoryProvider,
      ao9 userCreationModelManagerProvider,
      ao9 analyticsProvider,
      ao9 permissionsManagerProvider) {
    return new PersonalizationUserViewModel_Factory(loginRepositoryProvider, userCreationModelManagerProvider, analyticsProvider, permissionsManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies.
   */
  public static PersonalizationUserViewModel newInstance(LoginRepository loginRepository,
      UserCreationModelManager userCreationModelManager, AnalyticsManager analyticsManager,
      PermissionsManager permissionsManager) {
    return new PersonalizationUserViewModel(loginRepository, userCreationModelManager, analyticsManager, permissionsManager);
  }
}
