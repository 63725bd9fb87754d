package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.login.LoginRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.user.UserDataEmitter;
import com.velvadex.android.user.UserPreferredLanguageHelper;

import unnamed.ao9;
import unnamed.z44;
import unnamed.UserManager2;

public final class SignUpViewModel_Factory implements z44 {
  private final ao9 loginRepoProvider;

  private final ao9 userCreationModelManagerProvider;

  private final ao9 analyticsProvider;

  private final ao9 userManagerProvider;

  private final ao9 userDataEmitterProvider;

  private final ao9 userPreferredLanguageHelperProvider;

  /**
   * Six providers share type ao9, so swapping two, such as the user manager and data emitter,
   * compiles but fails at cast time.
   */
  private SignUpViewModel_Factory(ao9 loginRepoProvider,
      ao9 userCreationModelManagerProvider,
      ao9 analyticsProvider, ao9 userManagerProvider,
      ao9 userDataEmitterProvider,
      ao9 userPreferredLanguageHelperProvider) {
    this.loginRepoProvider = loginRepoProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userDataEmitterProvider = userDataEmitterProvider;
    this.userPreferredLanguageHelperProvider = userPreferredLanguageHelperProvider;
  }

  @Override
  public SignUpViewModel get() {
    // A new SignUpViewModel is made on every call with dependencies fetched at that moment; the
    // six casts rely on providers arriving in constructor order.
    return newInstance((LoginRepository) loginRepoProvider.get(), (UserCreationModelManager) userCreationModelManagerProvider.get(), (AnalyticsManager) analyticsProvider.get(), (UserManager2) userManagerProvider.get(), (UserDataEmitter) userDataEmitterProvider.get(), (UserPreferredLanguageHelper) userPreferredLanguageHelperProvider.get());
  }

  public static SignUpViewModel_Factory create(ao9 loginRepoProvider,
      ao9 userCreationModelManagerProvider,
      ao9 analyticsProvider, ao9 userManagerProvider,
      ao9 userDataEmitterProvider,
      ao9 userPreferredLanguageHelperProvider) {
    return new SignUpViewModel_Factory(loginRepoProvider, userCreationModelManagerProvider, analyticsProvider, userManagerProvider, userDataEmitterProvider, userPreferredLanguageHelperProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, bypassing providers.
   */
  public static SignUpViewModel newInstance(LoginRepository loginRepo,
      UserCreationModelManager userCreationModelManager, AnalyticsManager analyticsManager,
      UserManager2 userManager, UserDataEmitter userDataEmitter,
      UserPreferredLanguageHelper userPreferredLanguageHelper) {
    return new SignUpViewModel(loginRepo, userCreationModelManager, analyticsManager, userManager, userDataEmitter, userPreferredLanguageHelper);
  }
}
