/*
 * Registers WorkoutsTabViewModel with Hilt. BindsModule, installed in ViewModelComponent, binds
 * the injected instance into HiltViewModelMap under its class key. KeyModule, installed in
 * ActivityRetainedComponent, adds that same key to the key set. Both modules must name the same
 * class.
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

public final class WorkoutsTabViewModel_HiltModules {
  private WorkoutsTabViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkoutsTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkoutsTabViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies the constant true as the value of the key-set entry for WorkoutsTabViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WorkoutsTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
