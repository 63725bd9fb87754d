/*
 * Groups two Dagger modules for the view model. BindsModule exposes
 * TrainingPlanEmptyStateViewModel as a BaseViewModel, and KeyModule provides the boolean true.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import unnamed.BaseViewModel;

public final class TrainingPlanEmptyStateViewModel_HiltModules {
  /**
   * Private because this outer class only groups the two nested modules.
   */
  private TrainingPlanEmptyStateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract BaseViewModel binds(
        TrainingPlanEmptyStateViewModel vm);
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
