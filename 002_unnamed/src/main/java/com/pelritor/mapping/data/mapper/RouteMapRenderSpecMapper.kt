/*
 * A singleton that holds the injected RouteMapPathMapper and exposes it publicly as pathMapper.
 */
package com.pelritor.mapping.data.mapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RouteMapRenderSpecMapper @Inject constructor(
    val pathMapper: RouteMapPathMapper
)
