/*
 * Receives a UserRouteGateway through injection and keeps it as a private field.
 */
package com.pelritor.routes.domain.usecase

import javax.inject.Inject
import unnamed.UserRouteGateway

class ClearUserRouteUseCase @Inject constructor(
    private val userRouteGateway: UserRouteGateway
)
