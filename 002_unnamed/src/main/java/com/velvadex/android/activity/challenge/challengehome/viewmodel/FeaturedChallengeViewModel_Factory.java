/*
 * Builds FeaturedChallengeViewModel instances for Dagger from three providers: a challenges
 * manager, a user manager and an app flavor provider. create() captures the providers. get() pulls
 * one value from each and hands them through newInstance to the view model's constructor.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel;

import com.velvadex.android.config.AppFlavorProvider;

import unnamed.ChallengesManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class FeaturedChallengeViewModel_Factory implements Factory {
  private final Provider challengesManagerProvider;

  private final Provider userManagerProvider;

  private final Provider appFlavorProvider;

  private FeaturedChallengeViewModel_Factory(
      Provider challengesManagerProvider,
      Provider userManagerProvider, Provider appFlavorProvider) {
    this.challengesManagerProvider = challengesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.appFlavorProvider = appFlavorProvider;
  }

  @Override
  public FeaturedChallengeViewModel get() {
    // Each call builds a new view model. A provider wired to the wrong slot fails here with
    // ClassCastException.
    return newInstance((ChallengesManager) challengesManagerProvider.get(), (UserManager2) userManagerProvider.get(), (AppFlavorProvider) appFlavorProvider.get());
  }

  public static FeaturedChallengeViewModel_Factory create(
      Provider challengesManagerProvider,
      Provider userManagerProvider, Provider appFlavorProvider) {
    return new FeaturedChallengeViewModel_Factory(challengesManagerProvider, userManagerProvider, appFlavorProvider);
  }

  /**
   * Static, so a caller already holding the dependencies can build the view model without
   * providers.
   */
  public static FeaturedChallengeViewModel newInstance(ChallengesManager challengesManager,
      UserManager2 userManager, AppFlavorProvider appFlavor) {
    return new FeaturedChallengeViewModel(challengesManager, userManager, appFlavor);
  }
}
