/*
 * Two Dagger modules for CoachingIntervalSetupViewModel: BindsModule exposes it under the
 * ViewModel type, and KeyModule supplies a constant.
 */
package com.velvadex.android.activity.settings.workoutsettings.coaching.viewmodel;

import dagger.Binds;
import dagger.Provides;

import unnamed.ViewModel;

public final class CoachingIntervalSetupViewModel_HiltModules {
  private CoachingIntervalSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(CoachingIntervalSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true and takes no inputs.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
