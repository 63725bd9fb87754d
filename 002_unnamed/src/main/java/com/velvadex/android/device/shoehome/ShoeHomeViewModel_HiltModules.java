/*
 * Registers ShoeHomeViewModel with Hilt's view model support through two map entries under the
 * same lazy class key. KeyModule marks the class as a known key, and BindsModule maps that key to
 * the view model itself.
 */
package com.velvadex.android.device.shoehome;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class ShoeHomeViewModel_HiltModules {
  private ShoeHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ShoeHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ShoeHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShoeHomeViewModel vm);
  }
}
