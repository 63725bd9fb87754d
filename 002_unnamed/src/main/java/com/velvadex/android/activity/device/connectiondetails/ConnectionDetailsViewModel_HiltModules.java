/*
 * Holds two Dagger modules for ConnectionDetailsViewModel; the private constructors keep every one
 * of these classes from being instantiated.
 */
package com.velvadex.android.activity.device.connectiondetails;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class ConnectionDetailsViewModel_HiltModules {
  private ConnectionDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets ConnectionDetailsViewModel be requested as a plain ViewModel.
     */
    @Binds
    public abstract ViewModel binds(ConnectionDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
