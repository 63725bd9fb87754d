/*
 * Makes a LoginViewModel on each get call from a login repository, an analytics manager and a user
 * data emitter. The factory holds only the three providers. get pulls and casts one value from
 * each, then passes them to newInstance, which calls the constructor.
 */
package com.velvadex.android.activity.login.viewmodel;

import com.velvadex.android.activity.login.LoginRepository;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.user.UserDataEmitter;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider repoProvider;

  private final Provider analyticsManagerProvider;

  private final Provider userDataEmitterProvider;

  /**
   * Providers are untyped Provider, so argument order is the only link to the right dependency.
   */
  private LoginViewModel_Factory(Provider repoProvider,
      Provider analyticsManagerProvider,
      Provider userDataEmitterProvider) {
    this.repoProvider = repoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataEmitterProvider = userDataEmitterProvider;
  }

  /**
   * No caching here: two get calls build two view models and query each provider once per call.
   */
  @Override
  public LoginViewModel get() {
    return newInstance((LoginRepository) repoProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (UserDataEmitter) userDataEmitterProvider.get());
  }

  /**
   * Public entry point, since the constructor is private.
   */
  public static LoginViewModel_Factory create(Provider repoProvider,
      Provider analyticsManagerProvider,
      Provider userDataEmitterProvider) {
    return new LoginViewModel_Factory(repoProvider, analyticsManagerProvider, userDataEmitterProvider);
  }

  public static LoginViewModel newInstance(LoginRepository repo,
      AnalyticsManager analyticsManager, UserDataEmitter userDataEmitter) {
    return new LoginViewModel(repo, analyticsManager, userDataEmitter);
  }
}
