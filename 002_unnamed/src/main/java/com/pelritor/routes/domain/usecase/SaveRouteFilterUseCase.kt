/*
 * Writes a distance filter to the store, replacing both saved bounds, so later reads of the filter
 * return it.
 */
package com.pelritor.routes.domain.usecase

import javax.inject.Inject
import unnamed.RouteFilter
import unnamed.RouteFilterStore

class SaveRouteFilterUseCase @Inject constructor(
    private val routeFilterStore: RouteFilterStore
) {
    operator fun invoke(filter: RouteFilter) = routeFilterStore.saveFilter(filter)
}
