/*
 * Holds two Hilt modules for DataConsentsViewModel. BindsModule exposes it as a ViewModel through
 * @Binds, and KeyModule's provide method always returns true. Both module classes have private
 * constructors.
 */
package com.pelritor.privacy.presentation.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class DataConsentsViewModel_HiltModules {
  private DataConsentsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(DataConsentsViewModel vm);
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
