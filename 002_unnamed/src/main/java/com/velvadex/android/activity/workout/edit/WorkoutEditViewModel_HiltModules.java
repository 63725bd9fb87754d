/*
 * Holds two Dagger modules for WorkoutEditViewModel: BindsModule exposes it as an androidx
 * ViewModel, and KeyModule provides a constant true. Private constructors block instantiation.
 */
package com.velvadex.android.activity.workout.edit;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class WorkoutEditViewModel_HiltModules {
  private WorkoutEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(WorkoutEditViewModel vm);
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
