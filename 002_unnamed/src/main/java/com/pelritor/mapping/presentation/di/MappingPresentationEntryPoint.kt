/*
 * A Hilt entry point installed in SingletonComponent, so code that Hilt cannot inject can obtain
 * the singleton RouteMapRenderSpecMapper.
 */
package com.pelritor.mapping.presentation.di

import com.pelritor.mapping.data.mapper.RouteMapRenderSpecMapper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MappingPresentationEntryPoint {
    fun routeMapRenderSpecMapper(): RouteMapRenderSpecMapper
}
