/*
 * Creates FriendChallengeSelectFriendsViewModel objects for dependency injection. create stores
 * four providers. Each get call reads every provider once, casts each value to the matching
 * constructor parameter type and passes them to newInstance, which calls the constructor. The
 * providers are raw, so a provider of the wrong type surfaces as a ClassCastException only when
 * get runs.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.activity.challenge.ChallengesRepository;
import com.velvadex.android.analytics.AnalyticsManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class FriendChallengeSelectFriendsViewModel_Factory implements Factory {
  private final Provider challengesRepositoryProvider;

  private final Provider userManagerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider dispatcherProvider;

  /**
   * Private, so create is the only way in. The parameter order is repository, user manager,
   * analytics manager, dispatcher, matching both create and get.
   */
  private FriendChallengeSelectFriendsViewModel_Factory(
      Provider challengesRepositoryProvider,
      Provider userManagerProvider,
      Provider analyticsManagerProvider,
      Provider dispatcherProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FriendChallengeSelectFriendsViewModel get() {
    // Providers are asked again on every call, so whether dependencies are reused across view
    // models depends on their scoping.
    return newInstance((ChallengesRepository) challengesRepositoryProvider.get(), (UserManager2) userManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static FriendChallengeSelectFriendsViewModel_Factory create(
      Provider challengesRepositoryProvider,
      Provider userManagerProvider,
      Provider analyticsManagerProvider,
      Provider dispatcherProvider) {
    return new FriendChallengeSelectFriendsViewModel_Factory(challengesRepositoryProvider, userManagerProvider, analyticsManagerProvider, dispatcherProvider);
  }

  public static FriendChallengeSelectFriendsViewModel newInstance(
      ChallengesRepository challengesRepository, UserManager2 userManager,
      AnalyticsManager analyticsManager, DispatcherProvider dispatcherProvider) {
    return new FriendChallengeSelectFriendsViewModel(challengesRepository, userManager, analyticsManager, dispatcherProvider);
  }
}
