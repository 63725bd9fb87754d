/*
 * Holds two Dagger modules for WorkoutShareViewModel. BindsModule exposes it under the ViewModel
 * type, and KeyModule provides the constant boolean true.
 */
package com.pelritor.workout.share.presentation.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class WorkoutShareViewModel_HiltModules {
  private WorkoutShareViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(WorkoutShareViewModel vm);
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
