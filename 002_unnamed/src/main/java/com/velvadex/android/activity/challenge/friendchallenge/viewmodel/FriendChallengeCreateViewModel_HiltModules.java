/*
 * Holds two Dagger modules for FriendChallengeCreateViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule provides a constant true. Private constructors stop all three classes
 * from being instantiated.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class FriendChallengeCreateViewModel_HiltModules {
  private FriendChallengeCreateViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(FriendChallengeCreateViewModel vm);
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
