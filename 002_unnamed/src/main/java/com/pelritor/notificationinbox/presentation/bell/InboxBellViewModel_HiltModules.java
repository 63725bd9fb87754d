/*
 * Supplies two Dagger modules for InboxBellViewModel. BindsModule lets the concrete view model
 * satisfy a request for ViewModel, and KeyModule provides a constant true.
 */
package com.pelritor.notificationinbox.presentation.bell;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class InboxBellViewModel_HiltModules {
  private InboxBellViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(InboxBellViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
