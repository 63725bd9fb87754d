/*
 * Pairs a module that binds LoginViewModel as a ViewModel with a module whose single method
 * returns true.
 */
package com.velvadex.android.activity.login.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds LoginViewModel into the ViewModel multibinding under its class key.
     */
    @Binds
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Being static, it runs without an instance, and the private constructor blocks creating one.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
