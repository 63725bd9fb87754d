/*
 * Receives a RoutesRepository through injection and keeps it as a private field.
 */
package com.pelritor.routes.domain.usecase

import javax.inject.Inject
import unnamed.RoutesRepository

class UpdateRouteBookmarkUseCase @Inject constructor(
    private val routesRepository: RoutesRepository
)
