package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.config.BaseApplication;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * The single dependency is the application, cast to BaseApplication on each get() call.
 */
public final class FriendChallengeSelectWorkoutTypeViewModel_Factory implements Factory {
  private final Provider2 applicationProvider;

  private FriendChallengeSelectWorkoutTypeViewModel_Factory(
      Provider2 applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FriendChallengeSelectWorkoutTypeViewModel get() {
    // If the provider yields an application that is not a BaseApplication, this cast throws.
    return newInstance((BaseApplication) applicationProvider.get());
  }

  public static FriendChallengeSelectWorkoutTypeViewModel_Factory create(
      Provider2 applicationProvider) {
    return new FriendChallengeSelectWorkoutTypeViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the workout-type view model from an application that is already resolved.
   */
  public static FriendChallengeSelectWorkoutTypeViewModel newInstance(
      BaseApplication application) {
    return new FriendChallengeSelectWorkoutTypeViewModel(application);
  }
}
