/*
 * Declares two Dagger modules for NotificationInboxDevToolViewModel. BindsModule lets that view
 * model satisfy a ViewModel request, and KeyModule provides the constant true.
 */
package com.pelritor.notificationinbox.presentation.devtool;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class NotificationInboxDevToolViewModel_HiltModules {
  private NotificationInboxDevToolViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(NotificationInboxDevToolViewModel vm);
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
