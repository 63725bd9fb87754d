/*
 * Holds two Dagger modules for RoutesListViewModel: KeyModule contributes a boolean that is always
 * true, and BindsModule exposes RoutesListViewModel under the ViewModel type. The outer class only
 * groups them.
 */
package com.pelritor.routes.presentation.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class RoutesListViewModel_HiltModules {
    private RoutesListViewModel_HiltModules() {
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

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Maps a request for ViewModel to the RoutesListViewModel binding with no factory method
         * body.
         */
        @Binds
        public abstract ViewModel binds(
                RoutesListViewModel vm
        );
    }
}
