/*
 * Holds two Dagger modules for ChallengeShareViewModel. BindsModule exposes the view model under
 * the ViewModel type, and KeyModule provides the constant true as a boolean binding.
 */
package com.pelritor.workout.share.presentation.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class ChallengeShareViewModel_HiltModules {
  private ChallengeShareViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(ChallengeShareViewModel vm);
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
