/*
 * Creates FriendChallengeParticipantViewModel instances for Dagger from an SDK-config provider and
 * a user-manager provider. Each get() resolves both, casts the raw values and calls newInstance,
 * which invokes the constructor.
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
public final class FriendChallengeParticipantViewModel_Factory implements Factory {
  private final Provider sdkConfigProvider;

  private final Provider userManagerProvider;

  private FriendChallengeParticipantViewModel_Factory(Provider sdkConfigProvider,
      Provider userManagerProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FriendChallengeParticipantViewModel get() {
    // The order here is SDK config then user manager, the reverse of the leaderboard factory. Keep
    // it matched to the constructor, since a swap fails only as a ClassCastException.
    return newInstance((UacfSdkConfig) sdkConfigProvider.get(), (UserManager2) userManagerProvider.get());
  }

  public static FriendChallengeParticipantViewModel_Factory create(
      Provider sdkConfigProvider, Provider userManagerProvider) {
    return new FriendChallengeParticipantViewModel_Factory(sdkConfigProvider, userManagerProvider);
  }

  public static FriendChallengeParticipantViewModel newInstance(UacfSdkConfig sdkConfig,
      UserManager2 userManager) {
    return new FriendChallengeParticipantViewModel(sdkConfig, userManager);
  }
}
