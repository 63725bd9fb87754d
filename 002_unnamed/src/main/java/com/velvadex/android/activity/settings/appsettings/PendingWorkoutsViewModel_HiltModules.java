/*
 * Holds two Dagger modules for PendingWorkoutsViewModel. BindsModule exposes the view model as a
 * ViewModel binding, and KeyModule provides a constant true. Private constructors keep all three
 * classes from being instantiated outside this file.
 */
package com.velvadex.android.activity.settings.appsettings;

import dagger.Binds;
import dagger.Provides;

import unnamed.ViewModel;

public final class PendingWorkoutsViewModel_HiltModules {
  private PendingWorkoutsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(PendingWorkoutsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
