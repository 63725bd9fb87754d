/*
 * Creates FriendChallengeLeaderboardViewModel instances for Dagger from a user-manager provider
 * and an SDK-config provider. Each get() resolves both providers once, casts the raw results and
 * builds a new view model through newInstance. create is the only way to obtain the factory.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.config.UacfSdkConfig;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendChallengeLeaderboardViewModel_Factory implements Factory {
  private final Provider userManagerProvider;

  private final Provider sdkConfigProvider;

  private FriendChallengeLeaderboardViewModel_Factory(Provider userManagerProvider,
      Provider sdkConfigProvider) {
    this.userManagerProvider = userManagerProvider;
    this.sdkConfigProvider = sdkConfigProvider;
  }

  @Override
  public FriendChallengeLeaderboardViewModel get() {
    // Arguments go user manager first, then SDK config, matching the constructor; a wrong binding
    // type throws ClassCastException here.
    return newInstance((UserManager2) userManagerProvider.get(), (UacfSdkConfig) sdkConfigProvider.get());
  }

  public static FriendChallengeLeaderboardViewModel_Factory create(
      Provider userManagerProvider, Provider sdkConfigProvider) {
    return new FriendChallengeLeaderboardViewModel_Factory(userManagerProvider, sdkConfigProvider);
  }

  public static FriendChallengeLeaderboardViewModel newInstance(UserManager2 userManager,
      UacfSdkConfig sdkConfig) {
    return new FriendChallengeLeaderboardViewModel(userManager, sdkConfig);
  }
}
