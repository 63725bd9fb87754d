/*
 * Provides the Dagger modules for FriendChallengeParticipantViewModel: BindsModule binds it to
 * ViewModel and KeyModule supplies a constant true. Private constructors keep all three classes
 * from being instantiated.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class FriendChallengeParticipantViewModel_HiltModules {
  private FriendChallengeParticipantViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(FriendChallengeParticipantViewModel vm);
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
