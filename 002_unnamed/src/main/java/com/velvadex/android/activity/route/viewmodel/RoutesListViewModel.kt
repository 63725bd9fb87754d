/*
 * Loads routes one page at a time for a list screen and publishes each page through a LiveData.
 * loadRoutesList turns the distance range into the units the repository expects, then fetches
 * either the user's routes or bookmarked routes, depending on routeFilter. Bookmarked pages are
 * filtered in place by distance. nextPageRef, loading and finishedLoading carry paging state
 * between calls, and resetRoutesLoading must run before a new search can start.
 */
package com.velvadex.android.activity.route.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.route.RoutesRepository
import androidx.lifecycle.ViewModel
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.route.Route
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for the List of Routes
 */
class RoutesListViewModel @Inject constructor(private val routesRepository: RoutesRepository) : ViewModel() {

    // Pagination variables
    var nextPageRef: EntityListRef<Route>? = null
    /**
     * Set once a page comes back null, empty or without a next page; while true, loadRoutesList
     * does nothing until resetRoutesLoading clears it.
     */
    var finishedLoading: Boolean = false
    /**
     * Blocks overlapping loads; it is cleared only when the coroutine finishes, and
     * resetRoutesLoading leaves it alone.
     */
    var loading: Boolean = false

    /**
     * Gets one value per load, including null when the fetch failed, so observers must handle
     * null.
     */
    private val mutableRoutesList: MutableLiveData<EntityList<Route>> = MutableLiveData()
    val routesList: LiveData<EntityList<Route>> = mutableRoutesList

    /**
     * Only BOOKMARKED, compared by identity, takes the bookmark path; every other value fetches
     * the user's routes.
     */
    var routeFilter: RouteFilter = RouteFilter.MY_ROUTES

    /**
     * Load the list of Routes
     */
    fun loadRoutesList(minDist: Int = 0, maxDist: Int = 0, imperial: Boolean = false) {

        if (!loading && !finishedLoading) {
            loading = true

            // Calculate distances
            var minDistance: Double = if (imperial)
                kotlin.math.floor(Utils.milesToMeters(minDist.toDouble()))
            else
                Utils.kmToMeters(minDist.toDouble())
            val maxDistance: Double = if (imperial)
                kotlin.math.ceil(Utils.milesToMeters(maxDist.toDouble()))
            else
                Utils.kmToMeters(maxDist.toDouble())

            // A minimum that converts to 0.0 is sent to fetchUserRoutes as 0.1 instead. The
            // bookmark filter recomputes its own minimum and does not get this adjustment.
            if (minDistance == 0.0) {
                minDistance = .1
            }

            viewModelScope.launch {

                // Fetch routes for the current filter
                val routeList: EntityList<Route>? = try {
                    // Filtering can empty a whole page, so the loop keeps fetching until a page
                    // has matches or there is no next page.
                    if (RouteFilter.BOOKMARKED === routeFilter) {
                        var page = routesRepository.fetchBookmarkedRoutes(nextPageRef).filterBookmarkedRoutes(imperial, minDist, maxDist)
                        while (page != null && page.isEmpty() && page.nextPage != null) {
                            page = routesRepository.fetchBookmarkedRoutes(page.nextPage).filterBookmarkedRoutes(imperial, minDist, maxDist)
                        }
                        page
                    } else {
                        routesRepository.fetchUserRoutes(minDistance, maxDistance, nextPageRef)
                    }

                } catch (error: Exception) {
                    // A failure yields null, which posts null and ends paging.
                    MmfLogger.error(RoutesListViewModel::class.java, "Error loading routes list", error)
                    null
                }

                loading = false
                // When the page is null, the cursor becomes null, so a later reset starts from the
                // first page.
                nextPageRef = routeList?.nextPage
                mutableRoutesList.postValue(routeList)

                // Mark list as finished when there is no next page or no routes are found
                finishedLoading = routeList === null || routeList.nextPage === null || routeList.isEmpty()
            }
        }
    }

    /**
     * Remove any saved loading variables
     */
    fun resetRoutesLoading() {
        // Clears only the paging cursor and the finished flag; the last posted list stays in
        // routesList.
        finishedLoading = false
        nextPageRef = null
    }

    private fun EntityList<Route>?.filterBookmarkedRoutes(imperial: Boolean, minDist: Int, maxDist: Int): EntityList<Route>? {

        if (this == null) return this

        // Minimum Distance
        val minDistance: Double = if (imperial)
            kotlin.math.floor(Utils.milesToMeters(minDist.toDouble()))
        else
            Utils.kmToMeters(minDist.toDouble())

        // Maximum Distance
        val maxDistance: Double = if (imperial)
            kotlin.math.ceil(Utils.milesToMeters(maxDist.toDouble()))
        else
            Utils.kmToMeters(maxDist.toDouble())

        // Walks from the end so that removeAt never shifts an entry that has not been checked yet.
        for (i in this.size - 1 downTo 0) {

            if (null == this[i]) {
                // Removes the entry from the page's backing list in place, so the same object
                // returned to the caller is already trimmed.
                this.all.removeAt(i)
                continue
            }

            // Bounds are inclusive, so a route exactly at the minimum or maximum is kept.
            if (this[i].distance.toDouble() > maxDistance || this[i].distance.toDouble() < minDistance) {
                this.all.removeAt(i)
            }
        }

        return this
    }
}
