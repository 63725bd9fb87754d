/*
 * Creates FriendChallengeDetailsViewModel instances for Dagger from seven providers covering
 * challenge data, activity types, the user, SDK configuration and a dispatcher. create stores the
 * providers, and each get() call asks every provider for one value and passes the values to
 * newInstance, which calls the constructor. Because providers are resolved on each get(), the
 * scoping of each binding decides whether view models share instances.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.activity.activitytype.repo.ActivityTypesRepository;
import com.velvadex.android.activity.challenge.ChallengesRepository;
import com.velvadex.android.config.UacfSdkConfig;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import unnamed.ChallengesManager;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendChallengeDetailsViewModel_Factory implements Factory {
  private final Provider challengesManagerProvider;

  private final Provider challengesRepositoryProvider;

  private final Provider activityTypesRepositoryProvider;

  private final Provider userManagerProvider;

  private final Provider sdkConfigProvider;

  private final Provider activityTypeHelperProvider;

  private final Provider dispatcherProvider;

  // Private, so the factory is obtained only through create, whose parameter order it shares.
  private FriendChallengeDetailsViewModel_Factory(
      Provider challengesManagerProvider,
      Provider challengesRepositoryProvider,
      Provider activityTypesRepositoryProvider,
      Provider userManagerProvider, Provider sdkConfigProvider,
      Provider activityTypeHelperProvider,
      Provider dispatcherProvider) {
    this.challengesManagerProvider = challengesManagerProvider;
    this.challengesRepositoryProvider = challengesRepositoryProvider;
    this.activityTypesRepositoryProvider = activityTypesRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.activityTypeHelperProvider = activityTypeHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FriendChallengeDetailsViewModel get() {
    // Raw Provider fields force a cast per argument, and a mismatched binding throws
    // ClassCastException here. The order is challenges manager, challenges repository, activity
    // types repository, user manager, SDK config, activity-type helper, dispatcher. It must match
    // both newInstance and the constructor, since arguments are positional.
    return newInstance((ChallengesManager) challengesManagerProvider.get(), (ChallengesRepository) challengesRepositoryProvider.get(), (ActivityTypesRepository) activityTypesRepositoryProvider.get(), (UserManager2) userManagerProvider.get(), (UacfSdkConfig) sdkConfigProvider.get(), (ActivityTypeManagerHelper) activityTypeHelperProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  // Swapping two providers of different types here shows up only later, as a ClassCastException in
  // get(), not at this call.
  public static FriendChallengeDetailsViewModel_Factory create(
      Provider challengesManagerProvider,
      Provider challengesRepositoryProvider,
      Provider activityTypesRepositoryProvider,
      Provider userManagerProvider, Provider sdkConfigProvider,
      Provider activityTypeHelperProvider,
      Provider dispatcherProvider) {
    return new FriendChallengeDetailsViewModel_Factory(challengesManagerProvider, challengesRepositoryProvider, activityTypesRepositoryProvider, userManagerProvider, sdkConfigProvider, activityTypeHelperProvider, dispatcherProvider);
  }

  // Builds the view model directly from resolved dependencies, bypassing the providers, for
  // callers that already hold them.
  public static FriendChallengeDetailsViewModel newInstance(ChallengesManager challengesManager,
      ChallengesRepository challengesRepository,
      ActivityTypesRepository activityTypesRepository, UserManager2 userManager,
      UacfSdkConfig sdkConfig, ActivityTypeManagerHelper activityTypeHelper,
      DispatcherProvider dispatcherProvider) {
    return new FriendChallengeDetailsViewModel(challengesManager, challengesRepository, activityTypesRepository, userManager, sdkConfig, activityTypeHelper, dispatcherProvider);
  }
}
