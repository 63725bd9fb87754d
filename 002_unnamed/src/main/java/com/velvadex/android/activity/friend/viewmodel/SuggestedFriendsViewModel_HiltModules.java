/*
 * Groups two Dagger modules for SuggestedFriendsViewModel. BindsModule exposes it under the
 * ViewModel type, and KeyModule's provide method always returns the constant true.
 */
package com.velvadex.android.activity.friend.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class SuggestedFriendsViewModel_HiltModules {
  private SuggestedFriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(
        SuggestedFriendsViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
