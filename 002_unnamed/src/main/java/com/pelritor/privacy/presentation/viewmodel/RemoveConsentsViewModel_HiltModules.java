/*
 * Holds Hilt modules for RemoveConsentsViewModel. BindsModule binds the view model to ViewModel
 * through @Binds, and KeyModule.provide always returns true. Both classes have private
 * constructors.
 */
package com.pelritor.privacy.presentation.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class RemoveConsentsViewModel_HiltModules {
  private RemoveConsentsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(RemoveConsentsViewModel vm);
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
