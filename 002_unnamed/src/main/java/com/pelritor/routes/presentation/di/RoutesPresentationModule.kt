/*
 * Binds UnitSystemProviderImpl as the one UnitSystemProvider in the singleton component. Both
 * formatters read the measurement system through it.
 */
package com.pelritor.routes.presentation.di

import com.pelritor.routes.presentation.util.UnitSystemProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import unnamed.UnitSystemProvider

@Module
@InstallIn(SingletonComponent::class)
abstract class RoutesPresentationModule {
    @Binds
    @Singleton
    abstract fun bindUnitSystemProvider(
        impl: UnitSystemProviderImpl
    ): UnitSystemProvider
}
