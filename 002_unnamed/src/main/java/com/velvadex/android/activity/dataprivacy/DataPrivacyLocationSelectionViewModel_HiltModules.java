/*
 * Declares two Dagger modules for DataPrivacyLocationSelectionViewModel. BindsModule binds it to
 * the ViewModel type, and KeyModule provides a boolean whose provide method always returns true.
 */
package com.velvadex.android.activity.dataprivacy;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class DataPrivacyLocationSelectionViewModel_HiltModules {
  private DataPrivacyLocationSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(DataPrivacyLocationSelectionViewModel vm);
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
