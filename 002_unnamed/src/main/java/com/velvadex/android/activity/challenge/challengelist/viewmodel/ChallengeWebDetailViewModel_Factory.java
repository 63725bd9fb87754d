/*
 * Builds ChallengeWebDetailViewModel instances for dependency injection from three providers: a
 * ChallengesManager, a UserManager and a UacfSdkConfig. Each get() call resolves all three and
 * hands them to newInstance, which calls the constructor with the arguments in that same order.
 */
package com.velvadex.android.activity.challenge.challengelist.viewmodel;

import com.velvadex.android.config.UacfSdkConfig;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.jalriro.api.challenges.ChallengesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeWebDetailViewModel_Factory implements Factory<ChallengeWebDetailViewModel> {
  private final Provider<ChallengesManager> challengesManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UacfSdkConfig> sdkConfigProvider;

  public ChallengeWebDetailViewModel_Factory(
      Provider<ChallengesManager> challengesManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<UacfSdkConfig> sdkConfigProvider) {
    this.challengesManagerProvider = challengesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.sdkConfigProvider = sdkConfigProvider;
  }

  // Returns a new view model on every call. The providers are queried in constructor order,
  // challenges manager first and SDK config last.
  @Override
  public ChallengeWebDetailViewModel get() {
    return newInstance(challengesManagerProvider.get(), userManagerProvider.get(), sdkConfigProvider.get());
  }

  // Static entry point that wraps the three providers in a new factory without resolving any of
  // them yet.
  public static ChallengeWebDetailViewModel_Factory create(
      Provider<ChallengesManager> challengesManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<UacfSdkConfig> sdkConfigProvider) {
    return new ChallengeWebDetailViewModel_Factory(challengesManagerProvider, userManagerProvider, sdkConfigProvider);
  }

  // Builds the view model directly from resolved dependencies, bypassing the providers.
  public static ChallengeWebDetailViewModel newInstance(ChallengesManager challengesManager,
      UserManager userManager, UacfSdkConfig sdkConfig) {
    return new ChallengeWebDetailViewModel(challengesManager, userManager, sdkConfig);
  }
}
