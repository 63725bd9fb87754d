/*
 * Makes the single RoutesNavigationController the app-wide NavigationHandler. Anything that asks
 * Hilt for a NavigationHandler gets that one controller, created once for the singleton component.
 */
package com.pelritor.routes.presentation.di

import com.pelritor.routes.presentation.navigation.RoutesNavigationController
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import unnamed.NavigationHandler

/**
 * Hilt module for navigation handler bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RoutesNavigationModule {
    
    @Binds
    @Singleton
    abstract fun bindRoutesNavigationController(
        impl: RoutesNavigationController
    ): NavigationHandler
}
