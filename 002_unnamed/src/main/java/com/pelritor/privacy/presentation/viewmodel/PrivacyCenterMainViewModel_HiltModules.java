/*
 * Declares Hilt modules for PrivacyCenterMainViewModel. BindsModule binds the view model to
 * ViewModel through @Binds, and KeyModule.provide always returns true. Neither module class can be
 * instantiated, since both constructors are private.
 */
package com.pelritor.privacy.presentation.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class PrivacyCenterMainViewModel_HiltModules {
  private PrivacyCenterMainViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(PrivacyCenterMainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
