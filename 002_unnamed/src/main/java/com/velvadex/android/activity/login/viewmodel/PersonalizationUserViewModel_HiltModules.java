/*
 * Holds two modules for PersonalizationUserViewModel: one binds it to the ViewModel type, and the
 * other supplies a constant true.
 */
package com.velvadex.android.activity.login.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class PersonalizationUserViewModel_HiltModules {
  private PersonalizationUserViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Registers PersonalizationUserViewModel in the ViewModel multibinding under its class key.
     */
    @Binds
    public abstract ViewModel binds(PersonalizationUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Returns true on every call and reads no state, so no module instance is needed.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
