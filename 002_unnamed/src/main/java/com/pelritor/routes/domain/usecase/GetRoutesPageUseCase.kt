package com.pelritor.routes.domain.usecase

import javax.inject.Inject
import unnamed.RoutesRepository

/**
 * Holds a RoutesRepository for getting a routes page.
 */
class GetRoutesPageUseCase @Inject constructor(
    private val routesRepository: RoutesRepository
)
