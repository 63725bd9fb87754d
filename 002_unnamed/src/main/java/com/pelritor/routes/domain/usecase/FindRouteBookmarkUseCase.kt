/*
 * Looks up the bookmark for a route by delegating to the repository, which searches on the IO
 * dispatcher; the nullable result is passed on unchanged.
 */
package com.pelritor.routes.domain.usecase

import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteBookmark
import javax.inject.Inject
import unnamed.RoutesRepository

class FindRouteBookmarkUseCase @Inject constructor(
    private val routesRepository: RoutesRepository
) {
    suspend operator fun invoke(routeRef: EntityRef<Route>): RouteBookmark? = routesRepository.findRouteBookmark(routeRef)
}
