/*
 * Groups two Dagger modules for MyChallengesViewModel. KeyModule provides a constant true.
 * BindsModule lets the view model be supplied where a plain ViewModel is bound.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class MyChallengesViewModel_HiltModules {
  private MyChallengesViewModel_HiltModules() {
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

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(MyChallengesViewModel vm);
  }
}
