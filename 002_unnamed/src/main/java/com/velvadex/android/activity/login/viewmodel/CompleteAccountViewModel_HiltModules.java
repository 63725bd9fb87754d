package com.velvadex.android.activity.login.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class CompleteAccountViewModel_HiltModules {
  private CompleteAccountViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Places the view model into a multibound collection under the ViewModel type so it can be looked up
     * by key.
     */
    @Binds
    public abstract ViewModel binds(CompleteAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The returned value is not read here; the provision exists only to register this view model's
     * key.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
