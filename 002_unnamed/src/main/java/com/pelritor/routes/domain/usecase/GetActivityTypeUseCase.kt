/*
 * Resolves an activity type id to its ActivityType through the repository, which builds the ref
 * and queries on the IO dispatcher.
 */
package com.pelritor.routes.domain.usecase

import com.ua.zenvenix.activitytype.ActivityType
import javax.inject.Inject
import unnamed.RoutesRepository

class GetActivityTypeUseCase @Inject constructor(
    private val routesRepository: RoutesRepository
) {
    suspend operator fun invoke(activityTypeId: String): ActivityType? = routesRepository.fetchActivityType(activityTypeId)
}
