/*
 * Creates FriendChallengesViewModel objects from two raw providers. create stores them, and get
 * reads the challenges manager and then the user manager, casts each and passes them to
 * newInstance, which calls the constructor. A provider of the wrong type fails with a
 * ClassCastException when get runs.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import unnamed.ChallengesManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class FriendChallengesViewModel_Factory implements Factory {
  private final Provider challengesManagerProvider;

  private final Provider userManagerProvider;

  /**
   * Private, so instances come only from create, which passes the providers in this same order.
   */
  private FriendChallengesViewModel_Factory(
      Provider challengesManagerProvider,
      Provider userManagerProvider) {
    this.challengesManagerProvider = challengesManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FriendChallengesViewModel get() {
    return newInstance((ChallengesManager) challengesManagerProvider.get(), (UserManager2) userManagerProvider.get());
  }

  public static FriendChallengesViewModel_Factory create(
      Provider challengesManagerProvider,
      Provider userManagerProvider) {
    return new FriendChallengesViewModel_Factory(challengesManagerProvider, userManagerProvider);
  }

  public static FriendChallengesViewModel newInstance(ChallengesManager challengesManager,
      UserManager2 userManager) {
    return new FriendChallengesViewModel(challengesManager, userManager);
  }
}
