/*
 * Fetches the route for routeRef and writes it into the caller's holder; nothing else is computed.
 */
package com.velvadex.android.activity.feed

import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteRef
import kotlin.jvm.internal.Ref

internal suspend fun FeedRepository.generateWorkoutInfoWithRoute(
    route: Ref.ObjectRef<Route?>,
    routeRef: RouteRef
) {
    route.element = routeManager.fetchRoute(routeRef)
}
