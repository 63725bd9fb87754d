/*
 * Holds two Dagger modules for MFPConnectViewModel: BindsModule binds it to the ViewModel type,
 * and KeyModule provides the boolean true; private constructors keep all three from being created
 * elsewhere.
 */
package com.velvadex.android.activity.mfp;

import dagger.Binds;
import dagger.Provides;

import unnamed.ViewModel;

public final class MFPConnectViewModel_HiltModules {
  private MFPConnectViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(MFPConnectViewModel vm);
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
