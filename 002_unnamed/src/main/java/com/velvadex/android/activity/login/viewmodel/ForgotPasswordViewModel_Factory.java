package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.login.LoginRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseApplication;

import unnamed.ao9;
import unnamed.z44;

public final class ForgotPasswordViewModel_Factory implements z44 {
  private final ao9 loginRepositoryProvider;

  private final ao9 applicationProvider;

  private final ao9 analyticsProvider;

  /**
   * All three providers share type ao9, so swapped arguments compile and only fail at cast time.
   */
  private ForgotPasswordViewModel_Factory(ao9 loginRepositoryProvider,
      ao9 applicationProvider,
      ao9 analyticsProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // A new view model is built on every call; casts are positional, so provider order must match
    // newInstance.
    return newInstance((LoginRepository) loginRepositoryProvider.get(), (BaseApplication) applicationProvider.get(), (AnalyticsManager) analyticsProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      ao9 loginRepositoryProvider,
      ao9 applicationProvider,
      ao9 analyticsProvider) {
    return new ForgotPasswordViewModel_Factory(loginRepositoryProvider, applicationProvider, analyticsProvider);
  }

  public static ForgotPasswordViewModel newInstance(LoginRepository loginRepository,
      BaseApplication application, AnalyticsManager analyticsManager) {
    return new ForgotPasswordViewModel(loginRepository, application, analyticsManager);
  }
}
