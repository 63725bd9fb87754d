/*
 * Declares two Dagger modules for SettingsViewModel: KeyModule provides a constant true, and
 * BindsModule binds SettingsViewModel to the androidx ViewModel type.
 */
package com.velvadex.android.activity.settings.appsettings;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel_HiltModules {

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        public static boolean provide() {
            return true;
        }
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        public abstract ViewModel binds(SettingsViewModel vm);
    }

    /**
     * No instances can be made from outside; the class only groups the two nested modules.
     */
    private SettingsViewModel_HiltModules() {
    }
}
