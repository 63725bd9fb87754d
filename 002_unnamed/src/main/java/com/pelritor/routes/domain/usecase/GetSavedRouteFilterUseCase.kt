/*
 * Returns the stored distance filter straight from the store, which gives 0 and 500 when nothing
 * is saved.
 */
package com.pelritor.routes.domain.usecase

import javax.inject.Inject
import unnamed.RouteFilter
import unnamed.RouteFilterStore

class GetSavedRouteFilterUseCase @Inject constructor(
    val routeFilterStore: RouteFilterStore
) {
    operator fun invoke(): RouteFilter = routeFilterStore.getFilter()
}
