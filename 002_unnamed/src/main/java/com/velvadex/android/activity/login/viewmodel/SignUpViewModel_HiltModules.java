/*
 * Combines a module that binds SignUpViewModel as a ViewModel with a module whose only method
 * returns true.
 */
package com.velvadex.android.activity.login.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds SignUpViewModel into the ViewModel multibinding under its class key.
     */
    @Binds
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Static with no inputs, so it yields true without a module instance.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
