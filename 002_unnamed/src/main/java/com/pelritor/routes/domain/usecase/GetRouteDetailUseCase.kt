/*
 * Fetches one route by id through the repository, which also logs its elevation figures; a null
 * result passes through unchanged.
 */
package com.pelritor.routes.domain.usecase

import com.ua.zenvenix.route.Route
import javax.inject.Inject
import unnamed.RoutesRepository

class GetRouteDetailUseCase @Inject constructor(
    private val routesRepository: RoutesRepository
) {
    suspend operator fun invoke(routeId: String): Route? = routesRepository.fetchRouteDetail(routeId)
}
