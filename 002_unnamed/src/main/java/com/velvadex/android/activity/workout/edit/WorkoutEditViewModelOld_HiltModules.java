/*
 * Holds two Dagger modules for WorkoutEditViewModelOld: BindsModule exposes it as a ViewModel
 * through an abstract @Binds method, and KeyModule supplies the constant true.
 */
package com.velvadex.android.activity.workout.edit;

import dagger.Binds;
import dagger.Provides;

import unnamed.ViewModel;

public final class WorkoutEditViewModelOld_HiltModules {
  private WorkoutEditViewModelOld_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(WorkoutEditViewModelOld vm);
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
