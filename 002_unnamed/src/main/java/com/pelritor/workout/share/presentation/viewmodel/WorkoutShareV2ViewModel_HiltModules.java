/*
 * Holds two Dagger modules for WorkoutShareV2ViewModel. BindsModule exposes it under the ViewModel
 * type, KeyModule provides the constant boolean true, and private constructors stop the outer
 * class and KeyModule from being instantiated.
 */
package com.pelritor.workout.share.presentation.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class WorkoutShareV2ViewModel_HiltModules {
  private WorkoutShareV2ViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(WorkoutShareV2ViewModel vm);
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
