/*
 * Groups two Dagger modules for FriendListViewModel. BindsModule exposes FriendListViewModel under
 * the ViewModel type, and KeyModule supplies the constant boolean true.
 */
package com.velvadex.android.activity.friend.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class FriendListViewModel_HiltModules {
  private FriendListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(
        FriendListViewModel viewmodel);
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
