/*
 * Groups two modules for ForgotPasswordViewModel: one binds it as a ViewModel, and the other
 * supplies a constant true.
 */
package com.velvadex.android.activity.login.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Registers ForgotPasswordViewModel in the ViewModel multibinding keyed by its class.
     */
    @Binds
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Static and stateless, so the private constructor never needs to run.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
