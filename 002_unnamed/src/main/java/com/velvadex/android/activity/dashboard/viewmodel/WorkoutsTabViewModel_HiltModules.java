package com.velvadex.android.activity.dashboard.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

/**
 * Holds the two modules that register WorkoutsTabViewModel in the view model map; never
 * instantiated.
 */
public final class WorkoutsTabViewModel_HiltModules {
  private WorkoutsTabViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the ViewModel supertype for the shared map.
     */
    @Binds
    public abstract ViewModel binds(WorkoutsTabViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only marks the key as present; always returns true.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
