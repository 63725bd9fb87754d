/*
 * Produces a new ForgotPasswordViewModel on each get call from a login repository, the application
 * object and an analytics manager. create stores the three providers, get casts each provided
 * value, and newInstance runs the constructor with the values in that order.
 */
package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.login.LoginRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseApplication;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider loginRepositoryProvider;

  private final Provider applicationProvider;

  private final Provider analyticsProvider;

  /**
   * All three providers share type Provider, so swapped arguments compile and only fail at cast time.
   */
  private ForgotPasswordViewModel_Factory(Provider loginRepositoryProvider,
      Provider applicationProvider,
      Provider analyticsProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Calls each provider once per view model built; a provider returning the wrong type throws
   * ClassCastException here.
   */
  @Override
  public ForgotPasswordViewModel get() {
    return newInstance((LoginRepository) loginRepositoryProvider.get(), (BaseApplication) applicationProvider.get(), (AnalyticsManager) analyticsProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider loginRepositoryProvider,
      Provider applicationProvider,
      Provider analyticsProvider) {
    return new ForgotPasswordViewModel_Factory(loginRepositoryProvider, applicationProvider, analyticsProvider);
  }

  /**
   * Direct construction for callers that already hold the three dependencies.
   */
  public static ForgotPasswordViewModel newInstance(LoginRepository loginRepository,
      BaseApplication application, AnalyticsManager analyticsManager) {
    return new ForgotPasswordViewModel(loginRepository, application, analyticsManager);
  }
}
