/*
 * Holds two Dagger modules for RouteFiltersViewModel: KeyModule contributes a boolean that is
 * always true, and BindsModule exposes RouteFiltersViewModel under the ViewModel type. The outer
 * class only groups them.
 */
package com.pelritor.routes.presentation.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class RouteFiltersViewModel_HiltModules {
    private RouteFiltersViewModel_HiltModules() {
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
         * Maps a request for ViewModel to the RouteFiltersViewModel binding without a hand-written
         * factory method.
         */
        @Binds
        public abstract ViewModel binds(
                RouteFiltersViewModel vm
        );
    }
}
