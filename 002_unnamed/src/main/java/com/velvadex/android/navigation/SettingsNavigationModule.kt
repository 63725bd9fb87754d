package com.velvadex.android.navigation

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import unnamed.NavigationController

/**
 * Dagger module for Settings navigation dependencies.
 * Binds SettingsNavigationController as a NavigationController.
 */
@Module
abstract class SettingsNavigationModule {
    /**
     * As in the record module, this controller is exposed only as a star-projected
     * NavigationController.
     */
    @Binds
    @Singleton
    abstract fun bindSettingsNavigationController(impl: SettingsNavigationController): NavigationController<*>
}
