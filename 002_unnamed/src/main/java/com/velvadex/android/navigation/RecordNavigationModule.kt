package com.velvadex.android.navigation

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import unnamed.NavigationController

/**
 * Dagger module for Record navigation dependencies.
 * Binds RecordNavigationController as a NavigationController.
 */
@Module
abstract class RecordNavigationModule {
    /**
     * The binding is typed as NavigationController with a star projection, so this controller is
     * found through handledDestinationClass and not by its generic type.
     */
    @Binds
    @Singleton
    abstract fun bindRecordNavigationController(impl: RecordNavigationController): NavigationController<*>
}
