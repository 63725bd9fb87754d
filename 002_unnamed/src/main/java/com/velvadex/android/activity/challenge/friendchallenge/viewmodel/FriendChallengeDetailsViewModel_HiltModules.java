/*
 * Pairs two Dagger modules for FriendChallengeDetailsViewModel: BindsModule binds it to the
 * ViewModel type, and KeyModule provides a constant true. Each class has a private constructor and
 * holds no state.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class FriendChallengeDetailsViewModel_HiltModules {
  private FriendChallengeDetailsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(FriendChallengeDetailsViewModel vm);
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
