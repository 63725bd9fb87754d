package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.activity.activitytype.repo.ActivityTypesRepository;
import com.velvadex.android.activity.challenge.ChallengesRepository;
import com.velvadex.android.config.UacfSdkConfig;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import unnamed.ChallengesManager;
import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds FriendChallengeDetailsViewModel from seven providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendChallengeDetailsViewModel_Factory implements Factory {
  private final Provider2 challengesManagerProvider;

  private final Provider2 challengesRepositoryProvider;

  private final Provider2 activityTypesRepositoryProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 sdkConfigProvider;

  private final Provider2 activityTypeHelperProvider;

  private final Provider2 dispatcherProvider;

  private FriendChallengeDetailsViewModel_Factory(
      Provider2 challengesManagerProvider,
      Provider2 challengesRepositoryProvider,
      Provider2 activityTypesRepositoryProvider,
      Provider2 userManagerProvider, Provider2 sdkConfigProvider,
      Provider2 activityTypeHelperProvider,
      Provider2 dispatcherProvider) {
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
    return newInstance((ChallengesManager) challengesManagerProvider.get(), (ChallengesRepository) challengesRepositoryProvider.get(), (ActivityTypesRepository) activityTypesRepositoryProvider.get(), (UserManager2) userManagerProvider.get(), (UacfSdkConfig) sdkConfigProvider.get(), (ActivityTypeManagerHelper) activityTypeHelperProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  // Argument order: challenges manager, challenges repository, activity types repository, user
  // manager, sdk config, activity type helper, dispatcher. It must match the constructor fields
  // one to one.
  public static FriendChallengeDetailsViewModel_Factory create(
      Provider2 challengesManagerProvider,
      Provider2 challengesRepositoryProvider,
      Provider2 activityTypesRepositoryProvider,
      Provider2 userManagerProvider, Provider2 sdkConfigProvider,
      Provider2 activityTypeHelperProvider,
      Provider2 dispatcherProvider) {
    return new FriendChallengeDetailsViewModel_Factory(challengesManagerProvider, challengesRepositoryProvider, activityTypesRepositoryProvider, userManagerProvider, sdkConfigProvider, activityTypeHelperProvider, dispatcherProvider);
  }

  // Constructs directly from resolved dependencies in the same order as create.
  public static FriendChallengeDetailsViewModel newInstance(ChallengesManager challengesManager,
      ChallengesRepository challengesRepository,
      ActivityTypesRepository activityTypesRepository, UserManager2 userManager,
      UacfSdkConfig sdkConfig, ActivityTypeManagerHelper activityTypeHelper,
      DispatcherProvider dispatcherProvider) {
    return new FriendChallengeDetailsViewModel(challengesManager, challengesRepository, activityTypesRepository, userManager, sdkConfig, activityTypeHelper, dispatcherProvider);
  }
}
