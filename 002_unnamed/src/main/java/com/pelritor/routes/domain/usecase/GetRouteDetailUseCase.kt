package com.pelritor.routes.domain.usecase

import javax.inject.Inject
import unnamed.RoutesRepository

/**
 * Holds a RoutesRepository for getting route details.
 */
class GetRouteDetailUseCase @Inject constructor(
    private val routesRepository: RoutesRepository
)
