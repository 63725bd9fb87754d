/*
 * Lets code that Hilt cannot inject directly pull the singleton distance and elevation formatters
 * from the application component.
 */
package com.pelritor.routes.presentation.di

import com.pelritor.routes.presentation.ui.RouteDistanceFormatter
import com.pelritor.routes.presentation.ui.RouteElevationFormatter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RoutesPresentationEntryPoint {
    fun routeDistanceFormatter(): RouteDistanceFormatter
    fun routeElevationFormatter(): RouteElevationFormatter
}
