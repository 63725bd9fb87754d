/*
 * Declares two Dagger modules for HrZoneSettingViewModel: KeyModule provides a constant true, and
 * BindsModule binds HrZoneSettingViewModel to the ViewModel type imported from unnamed.
 */
package com.velvadex.android.activity.settings.appsettings.heartratezone;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import unnamed.ViewModel;

public final class HrZoneSettingViewModel_HiltModules {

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
        public abstract ViewModel binds(HrZoneSettingViewModel vm);
    }

    /**
     * No instances can be made from outside; the class only groups the two nested modules.
     */
    private HrZoneSettingViewModel_HiltModules() {
    }
}
