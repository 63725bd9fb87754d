package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.login.LoginRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.user.UserDataEmitter;

import unnamed.ao9;
import unnamed.z44;

public final class LoginViewModel_Factory implements z44 {
  private final ao9 repoProvider;

  private final ao9 analyticsManagerProvider;

  private final ao9 userDataEmitterProvider;

  /**
   * Providers are untyped ao9, so argument order is the only link to the right dependency.
   */
  private LoginViewModel_Factory(ao9 repoProvider,
      ao9 analyticsManagerProvider,
      ao9 userDataEmitterProvider) {
    this.repoProvider = repoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataEmitterProvider = userDataEmitterProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call yields a fresh LoginViewModel; provider casts depend on the order passed to
    // create.
    return newInstance((LoginRepository) repoProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (UserDataEmitter) userDataEmitterProvider.get());
  }

  public static LoginViewModel_Factory create(ao9 repoProvider,
      ao9 analyticsManagerProvider,
      ao9 userDataEmitterProvider) {
    return new LoginViewModel_Factory(repoProvider, analyticsManagerProvider, userDataEmitterProvider);
  }

  public static LoginViewModel newInstance(LoginRepository repo,
      AnalyticsManager analyticsManager, UserDataEmitter userDataEmitter) {
    return new LoginViewModel(repo, analyticsManager, userDataEmitter);
  }
}
