/*
 * Declares two Dagger modules for NotificationInboxViewModel. BindsModule lets the view model
 * satisfy a request for ViewModel, and KeyModule provides the constant true.
 */
package com.pelritor.notificationinbox.presentation.inbox;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class NotificationInboxViewModel_HiltModules {
  private NotificationInboxViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(NotificationInboxViewModel vm);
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
