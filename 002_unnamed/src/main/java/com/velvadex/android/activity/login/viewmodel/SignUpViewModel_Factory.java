/*
 * Builds a SignUpViewModel from six dependencies: a login repository, a user creation manager, an
 * analytics manager, a UserManager2, a user data emitter and a language helper. create keeps the
 * providers, and get draws and casts one value from each in order. newInstance then passes the six
 * values to the constructor.
 */
package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.login.LoginRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.user.UserDataEmitter;
import com.velvadex.android.user.UserPreferredLanguageHelper;

import javax.inject.Provider;
import dagger.internal.Factory;
import unnamed.UserManager2;

/**
 * Stateless beyond its six providers, so one factory can serve any number of get calls.
 */
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider loginRepoProvider;

  private final Provider userCreationModelManagerProvider;

  private final Provider analyticsProvider;

  private final Provider userManagerProvider;

  private final Provider userDataEmitterProvider;

  private final Provider userPreferredLanguageHelperProvider;

  /**
   * Six providers share type Provider, so swapping two, such as the user manager and data emitter,
   * compiles but fails at cast time.
   */
  private SignUpViewModel_Factory(Provider loginRepoProvider,
      Provider userCreationModelManagerProvider,
      Provider analyticsProvider, Provider userManagerProvider,
      Provider userDataEmitterProvider,
      Provider userPreferredLanguageHelperProvider) {
    this.loginRepoProvider = loginRepoProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataEmitterProvider = userDataEmitterProvider;
    this.userPreferredLanguageHelperProvider = userPreferredLanguageHelperProvider;
  }

  /**
   * Every call reads all six providers in order. If the fourth cast fails, for example, the first
   * three providers have already been queried.
   */
  @Override
  public SignUpViewModel get() {
    return newInstance((LoginRepository) loginRepoProvider.get(), (UserCreationModelManager) userCreationModelManagerProvider.get(), (AnalyticsManager) analyticsProvider.get(), (UserManager2) userManagerProvider.get(), (UserDataEmitter) userDataEmitterProvider.get(), (UserPreferredLanguageHelper) userPreferredLanguageHelperProvider.get());
  }

  /**
   * Public route to a factory; passes the six providers to the private constructor unchanged.
   */
  public static SignUpViewModel_Factory create(Provider loginRepoProvider,
      Provider userCreationModelManagerProvider,
      Provider analyticsProvider, Provider userManagerProvider,
      Provider userDataEmitterProvider,
      Provider userPreferredLanguageHelperProvider) {
    return new SignUpViewModel_Factory(loginRepoProvider, userCreationModelManagerProvider, analyticsProvider, userManagerProvider, userDataEmitterProvider, userPreferredLanguageHelperProvider);
  }

  /**
   * Takes typed parameters, unlike create, so calls to it are checked against the declared
   * dependency types.
   */
  public static SignUpViewModel newInstance(LoginRepository loginRepo,
      UserCreationModelManager userCreationModelManager, AnalyticsManager analyticsManager,
      UserManager2 userManager, UserDataEmitter userDataEmitter,
      UserPreferredLanguageHelper userPreferredLanguageHelper) {
    return new SignUpViewModel(loginRepo, userCreationModelManager, analyticsManager, userManager, userDataEmitter, userPreferredLanguageHelper);
  }
}
