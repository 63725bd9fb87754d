/*
 * Declares two Dagger modules for ExistingUserTosViewModel. BindsModule exposes it as a ViewModel,
 * and KeyModule's provide method always returns the boolean true.
 */
package com.velvadex.android.activity.dataprivacy;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class ExistingUserTosViewModel_HiltModules {
  private ExistingUserTosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(ExistingUserTosViewModel vm);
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
