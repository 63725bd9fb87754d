/*
 * Holds route previews by id. RouteDetailViewModel takes each entry out when it loads that route,
 * so a preview is used once.
 */
package com.pelritor.routes.presentation.util

import com.ua.zenvenix.route.Route
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoutePreviewCache @Inject constructor() {
    val previews = ConcurrentHashMap<String, Route>()
}
