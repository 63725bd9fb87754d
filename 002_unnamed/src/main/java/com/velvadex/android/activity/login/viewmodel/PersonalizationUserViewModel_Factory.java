/*
 * Creates a PersonalizationUserViewModel from a login repository, a user creation manager, an
 * analytics manager and a permissions manager. create stores four providers. Each get call pulls
 * one value from each provider, casts it, and passes the four values to newInstance, which calls
 * the constructor in the same order.
 */
package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.login.LoginRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.registration.UserCreationModelManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The factory keeps no built view model, so every get returns a new one.
 */
public final class PersonalizationUserViewModel_Factory implements Factory<PersonalizationUserViewModel> {
  private final Provider loginRepositoryProvider;

  private final Provider userCreationModelManagerProvider;

  private final Provider analyticsProvider;

  private final Provider permissionsManagerProvider;

  /**
   * Four Provider providers of one type; order must agree with create and with the casts in get.
   */
  private PersonalizationUserViewModel_Factory(
      Provider loginRepositoryProvider,
      Provider userCreationModelManagerProvider,
      Provider analyticsProvider,
      Provider permissionsManagerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * Reads the providers in parameter order; if one throws, the providers already read have run,
   * but no view model is built.
   */
  @Override
  public PersonalizationUserViewModel get() {
    return newInstance((LoginRepository) loginRepositoryProvider.get(), (UserCreationModelManager) userCreationModelManagerProvider.get(), (AnalyticsManager) analyticsProvider.get(), (PermissionsManager) permissionsManagerProvider.get());
  }

  /**
   * Only way to build the factory from outside, since the constructor is private.
   */
  public static PersonalizationUserViewModel_Factory create(
      Provider loginRepositoryProvider,
      Provider userCreationModelManagerProvider,
      Provider analyticsProvider,
      Provider permissionsManagerProvider) {
    return new PersonalizationUserViewModel_Factory(loginRepositoryProvider, userCreationModelManagerProvider, analyticsProvider, permissionsManagerProvider);
  }

  /**
   * Lets callers that hold all four dependencies skip the providers; nothing is null-checked.
   */
  public static PersonalizationUserViewModel newInstance(LoginRepository loginRepository,
      UserCreationModelManager userCreationModelManager, AnalyticsManager analyticsManager,
      PermissionsManager permissionsManager) {
    return new PersonalizationUserViewModel(loginRepository, userCreationModelManager, analyticsManager, permissionsManager);
  }
}
