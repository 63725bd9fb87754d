/*
 * Holds two Dagger modules for FormCoachingViewModel inside a class that has no instances.
 */
package com.velvadex.android.workout.coaching;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class FormCoachingViewModel_HiltModules {
  private FormCoachingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes FormCoachingViewModel available wherever this module's graph asks for a ViewModel.
     */
    @Binds
    public abstract ViewModel binds(FormCoachingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      // Always returns true.
      return true;
    }
  }
}
