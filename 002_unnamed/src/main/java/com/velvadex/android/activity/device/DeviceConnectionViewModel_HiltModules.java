/*
 * Holds two Dagger modules for DeviceConnectionViewModel: BindsModule exposes it as a ViewModel,
 * and KeyModule provides a constant boolean.
 */
package com.velvadex.android.activity.device;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

/**
 * Dagger modules that register DeviceConnectionViewModel.
 */
public final class DeviceConnectionViewModel_HiltModules {
  private DeviceConnectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(DeviceConnectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the matching LazyMapKey class names the view model this entry is keyed by.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
