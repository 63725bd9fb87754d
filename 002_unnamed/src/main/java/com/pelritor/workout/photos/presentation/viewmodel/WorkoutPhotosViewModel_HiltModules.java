/*
 * Holds two Dagger modules for WorkoutPhotosViewModel: BindsModule exposes the view model under
 * the ViewModel type, and KeyModule contributes a boolean binding whose value is always true.
 */
package com.pelritor.workout.photos.presentation.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class WorkoutPhotosViewModel_HiltModules {
  private WorkoutPhotosViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(WorkoutPhotosViewModel vm);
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
