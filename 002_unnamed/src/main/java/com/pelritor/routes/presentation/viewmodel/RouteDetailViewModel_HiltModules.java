/*
 * Holds two Dagger modules for RouteDetailViewModel: KeyModule contributes a boolean that is
 * always true, and BindsModule exposes RouteDetailViewModel under the ViewModel type. The outer
 * class has a private constructor and only groups the two.
 */
package com.pelritor.routes.presentation.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class RouteDetailViewModel_HiltModules {
    private RouteDetailViewModel_HiltModules() {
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
         * Maps a request for ViewModel to the RouteDetailViewModel binding without writing a
         * factory method.
         */
        @Binds
        public abstract ViewModel binds(
                RouteDetailViewModel vm
        );
    }
}
