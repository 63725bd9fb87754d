/*
 * Creates FriendChallengeSelectWorkoutTypeViewModel objects from a typed application provider.
 * create wraps the provider, get passes its value to newInstance, and newInstance calls the
 * constructor. Unlike the other factories here, the provider is generic, so get needs no cast and
 * a wrong type is caught at compile time.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import com.velvadex.android.config.BaseApplication;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The single dependency is the application, read from its provider on each get() call.
 */
public final class FriendChallengeSelectWorkoutTypeViewModel_Factory implements Factory<FriendChallengeSelectWorkoutTypeViewModel> {
  private final Provider<BaseApplication> applicationProvider;

  private FriendChallengeSelectWorkoutTypeViewModel_Factory(
      Provider<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FriendChallengeSelectWorkoutTypeViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static FriendChallengeSelectWorkoutTypeViewModel_Factory create(
      Provider<BaseApplication> applicationProvider) {
    return new FriendChallengeSelectWorkoutTypeViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the view model straight from an already-resolved application; get delegates here.
   */
  public static FriendChallengeSelectWorkoutTypeViewModel newInstance(
      BaseApplication application) {
    return new FriendChallengeSelectWorkoutTypeViewModel(application);
  }
}
