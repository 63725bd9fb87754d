package com.velvadex.android.record.finish.viewmodel;

import dagger.Binds;
import dagger.Provides;

import androidx.lifecycle.ViewModel;

public final class RecordSaveViewModel_HiltModules {

    /**
     * Binds the view model to type ViewModel, so it is reachable through that type rather than by its
     * concrete class.
     */
    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        public abstract ViewModel binds(RecordSaveViewModel recordSaveViewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The constant true is the value registered for this view model's key; its meaning lies
         * with whatever reads that key.
         */
        @Provides
        public static boolean provide() {
            return true;
        }
    }

    private RecordSaveViewModel_HiltModules() {
    }
}
