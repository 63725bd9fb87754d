/*
 * Builds ChallengeHomeViewModel instances for Dagger from three providers: a challenges manager, a
 * user manager and a You-vs-Year challenge manager. create() captures the providers. get() pulls
 * one value from each and forwards them through newInstance to the view model's constructor.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel;

import com.velvadex.android.activity.challenge.model.YouVsYearChallengeManager;

import unnamed.ChallengesManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class ChallengeHomeViewModel_Factory implements Factory {
  private final Provider challengesManagerProvider;

  private final Provider userManagerProvider;

  private final Provider youVsYearChallengeManagerProvider;

  private ChallengeHomeViewModel_Factory(
      Provider challengesManagerProvider,
      Provider userManagerProvider,
      Provider youVsYearChallengeManagerProvider) {
    this.challengesManagerProvider = challengesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.youVsYearChallengeManagerProvider = youVsYearChallengeManagerProvider;
  }

  @Override
  public ChallengeHomeViewModel get() {
    // Each call builds a new view model. A provider wired to the wrong position passes create()
    // and fails here with ClassCastException.
    return newInstance((ChallengesManager) challengesManagerProvider.get(), (UserManager2) userManagerProvider.get(), (YouVsYearChallengeManager) youVsYearChallengeManagerProvider.get());
  }

  public static ChallengeHomeViewModel_Factory create(
      Provider challengesManagerProvider,
      Provider userManagerProvider,
      Provider youVsYearChallengeManagerProvider) {
    return new ChallengeHomeViewModel_Factory(challengesManagerProvider, userManagerProvider, youVsYearChallengeManagerProvider);
  }

  /**
   * Static, so a caller already holding the three dependencies can skip the providers.
   */
  public static ChallengeHomeViewModel newInstance(ChallengesManager challengesManager,
      UserManager2 userManager, YouVsYearChallengeManager youVsYearChallengeManager) {
    return new ChallengeHomeViewModel(challengesManager, userManager, youVsYearChallengeManager);
  }
}
