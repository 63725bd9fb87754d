/*
 * An injectable singleton with no members; RouteMapRenderSpecMapper receives it by injection.
 */
package com.pelritor.mapping.data.mapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RouteMapPathMapper @Inject constructor()
