/*
 * Groups two Dagger modules for the friend challenges view model: BindsModule exposes it as a
 * ViewModel, and KeyModule's provide returns a constant true. Private constructors keep all three
 * classes from being instantiated.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class FriendChallengesViewModel_HiltModules {
  private FriendChallengesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(FriendChallengesViewModel vm);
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
