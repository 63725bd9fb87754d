/*
 * Dagger modules for NotificationSettingsViewModel: BindsModule exposes it as a ViewModel binding,
 * and KeyModule provides a constant true.
 */
package com.velvadex.android.activity.notificationsettings;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class NotificationSettingsViewModel_HiltModules {
    private NotificationSettingsViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * No body: Dagger supplies the bound NotificationSettingsViewModel whenever this ViewModel
         * binding is requested.
         */
        @Binds
        public abstract ViewModel binds(NotificationSettingsViewModel vm);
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
