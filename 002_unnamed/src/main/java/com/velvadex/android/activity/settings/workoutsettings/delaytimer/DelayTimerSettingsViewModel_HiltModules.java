/*
 * Holds two Dagger modules for DelayTimerSettingsViewModel: BindsModule exposes the view model as
 * a ViewModel binding, and KeyModule provides a constant true boolean.
 */
package com.velvadex.android.activity.settings.workoutsettings.delaytimer;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class DelayTimerSettingsViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the nested modules.
   */
  private DelayTimerSettingsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(
        DelayTimerSettingsViewModel delayTimerSettingsViewModel);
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
