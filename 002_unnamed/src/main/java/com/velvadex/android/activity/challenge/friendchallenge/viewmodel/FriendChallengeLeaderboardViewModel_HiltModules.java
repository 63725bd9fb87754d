/*
 * Declares the Dagger modules for FriendChallengeLeaderboardViewModel: BindsModule binds it as a
 * ViewModel and KeyModule provides a constant true. Private constructors keep the classes from
 * being instantiated.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class FriendChallengeLeaderboardViewModel_HiltModules {
  private FriendChallengeLeaderboardViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(FriendChallengeLeaderboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
