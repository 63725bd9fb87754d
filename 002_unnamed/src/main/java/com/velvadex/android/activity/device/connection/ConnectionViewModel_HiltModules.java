/*
 * Groups two Dagger modules for ConnectionViewModel. BindsModule lets the view model be requested
 * as a plain ViewModel, and KeyModule provides a boolean whose value is always true.
 */
package com.velvadex.android.activity.device.connection;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class ConnectionViewModel_HiltModules {
  private ConnectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(ConnectionViewModel vm);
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
