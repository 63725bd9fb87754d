/*
 * Creates FriendChallengeReviewViewModel objects for dependency injection. create stores five
 * providers. Each get call pulls one value from every provider, casts it to the constructor's
 * parameter type and hands all five to newInstance, which calls the constructor. Because the
 * providers are raw, a provider that returns the wrong type fails only at get time, with a
 * ClassCastException.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.activity.challenge.ChallengesRepository;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import unnamed.ChallengesManager;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class FriendChallengeReviewViewModel_Factory implements Factory {
  private final Provider challengesRepositoryProvider;

  private final Provider challengesManagerProvider;

  private final Provider userManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider dispatcherProvider;

  /**
   * Private, so instances come only from create. The provider order here must match the argument
   * order that create and newInstance use, or each field would hold the wrong dependency.
   */
  private FriendChallengeReviewViewModel_Factory(Provider challengesRepositoryProvider,
      Provider challengesManagerProvider,
      Provider userManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider dispatcherProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
    this.challengesManagerProvider = challengesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FriendChallengeReviewViewModel get() {
    // Every call asks each provider again, so whether the view model gets shared or fresh
    // dependencies depends on how those providers are scoped.
    return newInstance((ChallengesRepository) challengesRepositoryProvider.get(), (ChallengesManager) challengesManagerProvider.get(), (UserManager2) userManagerProvider.get(), (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static FriendChallengeReviewViewModel_Factory create(
      Provider challengesRepositoryProvider,
      Provider challengesManagerProvider,
      Provider userManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider dispatcherProvider) {
    return new FriendChallengeReviewViewModel_Factory(challengesRepositoryProvider, challengesManagerProvider, userManagerProvider, activityTypeManagerHelperProvider, dispatcherProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies; get delegates here after
   * resolving and casting them.
   */
  public static FriendChallengeReviewViewModel newInstance(ChallengesRepository challengesRepository,
      ChallengesManager challengesManager, UserManager2 userManager,
      ActivityTypeManagerHelper activityTypeManagerHelperImpl, DispatcherProvider dispatcherProvider) {
    return new FriendChallengeReviewViewModel(challengesRepository, challengesManager, userManager, activityTypeManagerHelperImpl, dispatcherProvider);
  }
}
