/*
 * Registers FormCoachingSettingsViewModel with Hilt's view model map. BindsModule puts the view
 * model into the map under a lazy key made from its class, and KeyModule adds the same class key
 * to the key set with the value true.
 */
package com.velvadex.android.activity.settings.workoutsettings.formcoaching;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class FormCoachingSettingsViewModel_HiltModules {
  /**
   * Private; the class only groups the two nested modules.
   */
  private FormCoachingSettingsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FormCoachingSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        FormCoachingSettingsViewModel formCoachingSettingsViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FormCoachingSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
