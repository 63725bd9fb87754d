package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import unnamed.ChallengesManager;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds a new friend-challenges view model on each get() call from the challenges manager and
 * user manager providers.
 */
public final class FriendChallengesViewModel_Factory implements Factory {
  private final Provider2 challengesManagerProvider;

  private final Provider2 userManagerProvider;

  private FriendChallengesViewModel_Factory(
      Provider2 challengesManagerProvider,
      Provider2 userManagerProvider) {
    this.challengesManagerProvider = challengesManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FriendChallengesViewModel get() {
    // Both providers are read again on every call, so any sharing of instances is decided by the
    // providers.
    return newInstance((ChallengesManager) challengesManagerProvider.get(), (UserManager2) userManagerProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved here.
   */
  public static FriendChallengesViewModel_Factory create(
      Provider2 challengesManagerProvider,
      Provider2 userManagerProvider) {
    return new FriendChallengesViewModel_Factory(challengesManagerProvider, userManagerProvider);
  }

  /**
   * Builds the view model directly from ready instances.
   */
  public static FriendChallengesViewModel newInstance(ChallengesManager challengesManager,
      UserManager2 userManager) {
    return new FriendChallengesViewModel(challengesManager, userManager);
  }
}
