package com.pelritor.routes.domain.usecase

import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.route.Route
import javax.inject.Inject
import unnamed.DistanceRange
import unnamed.RouteFilterStore
import unnamed.RoutesPage
import unnamed.RoutesRepository
import unnamed.UnitSystemProvider

/**
 * Holds a RoutesRepository for getting a routes page, within the saved filter's distance range in
 * the user's unit system.
 */
class GetRoutesPageUseCase @Inject constructor(
    private val routesRepository: RoutesRepository,
    private val routeFilterStore: RouteFilterStore,
    private val unitSystemProvider: UnitSystemProvider,
) {
    /**
     * The repository keeps no cache of its own, so every call, refresh or not, fetches; a missing
     * page reads as an empty last page.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend operator fun invoke(savedItemsOnly: Boolean, invalidateCache: Boolean, cachedRef: EntityListRef<*>?): RoutesPage {
        val filter = routeFilterStore.getFilter()
        return routesRepository.getFilteredRoutes(
            activity = if (savedItemsOnly) "bookmarked" else "my",
            range = DistanceRange(filter.minDistance, filter.maxDistance),
            isImperial = unitSystemProvider.isImperial,
            listRef = cachedRef as EntityListRef<Route>?,
        ) ?: RoutesPage(emptyList(), null, 0, true)
    }
}
