/*
 * Builds MyChallengesViewModel instances for Dagger from a challenges-manager provider and a
 * user-manager provider. get() pulls one value from each and passes both through newInstance to
 * the constructor.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel;

import unnamed.ChallengesManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class MyChallengesViewModel_Factory implements Factory {
  private final Provider challengesManagerProvider;

  private final Provider userManagerProvider;

  private MyChallengesViewModel_Factory(Provider challengesManagerProvider,
      Provider userManagerProvider) {
    this.challengesManagerProvider = challengesManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MyChallengesViewModel get() {
    // Each call builds a new view model. Swapped providers fail here with ClassCastException, not
    // in create().
    return newInstance((ChallengesManager) challengesManagerProvider.get(), (UserManager2) userManagerProvider.get());
  }

  public static MyChallengesViewModel_Factory create(
      Provider challengesManagerProvider,
      Provider userManagerProvider) {
    return new MyChallengesViewModel_Factory(challengesManagerProvider, userManagerProvider);
  }

  /**
   * Static, so a caller already holding both managers can skip the providers.
   */
  public static MyChallengesViewModel newInstance(ChallengesManager challengesManager,
      UserManager2 userManager) {
    return new MyChallengesViewModel(challengesManager, userManager);
  }
}
