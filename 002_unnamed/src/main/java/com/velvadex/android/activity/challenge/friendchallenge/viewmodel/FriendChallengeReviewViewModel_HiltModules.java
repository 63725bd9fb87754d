/*
 * Groups two Dagger modules for the review view model: BindsModule exposes it under the ViewModel
 * type, and KeyModule's provide returns a constant true. Private constructors keep all three
 * classes from being instantiated.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class FriendChallengeReviewViewModel_HiltModules {
  private FriendChallengeReviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(FriendChallengeReviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
