package com.pelritor.routes.domain.usecase

import javax.inject.Inject
import unnamed.RoutesRepository

/**
 * Holds a RoutesRepository for getting an activity type.
 */
class GetActivityTypeUseCase @Inject constructor(
    private val routesRepository: RoutesRepository
)
