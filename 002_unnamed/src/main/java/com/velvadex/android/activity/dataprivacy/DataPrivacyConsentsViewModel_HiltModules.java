/*
 * Groups two Dagger modules for DataPrivacyConsentsViewModel. BindsModule lets a request for
 * ViewModel be met by that view model, and KeyModule provides a boolean binding whose value is
 * always true.
 */
package com.velvadex.android.activity.dataprivacy;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class DataPrivacyConsentsViewModel_HiltModules {
  private DataPrivacyConsentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(DataPrivacyConsentsViewModel vm);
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
