package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.activity.challenge.ChallengesRepository;
import com.velvadex.android.analytics.AnalyticsManager;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds a new select-friends view model on each get() call from four providers.
 */
public final class FriendChallengeSelectFriendsViewModel_Factory implements Factory {
  private final Provider2 challengesRepositoryProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 analyticsManagerProvider;

  private final Provider2 dispatcherProvider;

  private FriendChallengeSelectFriendsViewModel_Factory(
      Provider2 challengesRepositoryProvider,
      Provider2 userManagerProvider,
      Provider2 analyticsManagerProvider,
      Provider2 dispatcherProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FriendChallengeSelectFriendsViewModel get() {
    // The argument order must match newInstance and the view model constructor: repository, user
    // manager, analytics, dispatcher.
    return newInstance((ChallengesRepository) challengesRepositoryProvider.get(), (UserManager2) userManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  /**
   * Captures the providers without resolving them.
   */
  public static FriendChallengeSelectFriendsViewModel_Factory create(
      Provider2 challengesRepositoryProvider,
      Provider2 userManagerProvider,
      Provider2 analyticsManagerProvider,
      Provider2 dispatcherProvider) {
    return new FriendChallengeSelectFriendsViewModel_Factory(challengesRepositoryProvider, userManagerProvider, analyticsManagerProvider, dispatcherProvider);
  }

  /**
   * Direct construction path that needs no providers.
   */
  public static FriendChallengeSelectFriendsViewModel newInstance(
      ChallengesRepository challengesRepository, UserManager2 userManager,
      AnalyticsManager analyticsManager, DispatcherProvider dispatcherProvider) {
    return new FriendChallengeSelectFriendsViewModel(challengesRepository, userManager, analyticsManager, dispatcherProvider);
  }
}
