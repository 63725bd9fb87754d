/*
 * Registers DashboardPagerViewModel with Hilt's view model support through two nested modules that
 * must agree on the same class key. BindsModule, installed in ViewModelComponent, supplies the
 * instance. KeyModule, installed in ActivityRetainedComponent, records the key so the class is
 * known as a Hilt view model.
 */
package com.velvadex.android.activity.dashboard.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

public final class DashboardPagerViewModel_HiltModules {
  private DashboardPagerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DashboardPagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardPagerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the HiltViewModelMap.KeySet map with the constant value true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DashboardPagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
