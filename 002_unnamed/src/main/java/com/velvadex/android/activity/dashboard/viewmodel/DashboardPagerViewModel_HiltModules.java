package com.velvadex.android.activity.dashboard.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

/**
 * Holds the two modules that register DashboardPagerViewModel in the view model map; the class
 * itself is never instantiated.
 */
public final class DashboardPagerViewModel_HiltModules {
  private DashboardPagerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model under the ViewModel supertype so it can be stored in the
     * shared map.
     */
    @Binds
    public abstract ViewModel binds(DashboardPagerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is only a presence marker for the key; it always yields true.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
