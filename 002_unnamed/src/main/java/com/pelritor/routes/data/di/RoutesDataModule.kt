/*
 * Binds the two data-layer implementations to their interfaces as singletons, so injecting
 * RoutesRepository or RouteFilterStore yields one shared instance.
 */
package com.pelritor.routes.data.di

import com.pelritor.routes.data.RouteFilterStoreImpl
import com.pelritor.routes.data.RoutesRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import unnamed.RouteFilterStore
import unnamed.RoutesRepository

@Module
abstract class RoutesDataModule {

    @Binds
    @Singleton
    abstract fun bindRoutesRepository(impl: RoutesRepositoryImpl): RoutesRepository

    @Binds
    @Singleton
    abstract fun bindRouteFilterStore(impl: RouteFilterStoreImpl): RouteFilterStore
}
