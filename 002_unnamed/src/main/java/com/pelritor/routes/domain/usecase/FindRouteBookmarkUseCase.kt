package com.pelritor.routes.domain.usecase

import javax.inject.Inject
import unnamed.RoutesRepository

/**
 * Holds a RoutesRepository for finding a route bookmark.
 */
class FindRouteBookmarkUseCase @Inject constructor(
    private val routesRepository: RoutesRepository
)
