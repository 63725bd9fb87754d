/*
 * Takes its refs and flag through chained setters, which must run before register because
 * loadLocations reads the fields when it runs. register launches one coroutine on the main
 * dispatcher, builds the Location list on the I/O dispatcher and, back on main, passes it to the
 * map controller. unregister cancels that coroutine. Any error while loading gives an empty list,
 * so nothing is drawn.
 */
package com.velvadex.android.workout

import android.location.Location

import com.velvadex.android.cache.WorkoutMemoryCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.routes.UserRoutePreferenceManager
import com.velvadex.android.map.MapController
import com.velvadex.android.map.data.MapDataEmitter
import com.ua.zenvenix.route.PointImpl
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.RouteRef
import com.ua.zenvenix.workout.WorkoutRef

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DispatcherProvider
import unnamed.RouteManager
import unnamed.WorkoutManager2

/**
 * The map details screen's controller (MapDetailsFragment): while registered it loads the
 * workout's track (its position series) or, without one, its route's points, and draws them on
 * the screen's map. Built by MapDetailsController_Factory through the no-argument constructor; its
 * fields are set by MapDetailsController_MembersInjector.
 */
class MapDetailsController {

    @Inject
    lateinit var workoutManager: WorkoutManager2

    @Inject
    lateinit var routeManager: RouteManager

    @Inject
    lateinit var userRouteManager: UserRoutePreferenceManager

    @Inject
    lateinit var workoutMemoryCache: WorkoutMemoryCache

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var mapDataEmitter: MapDataEmitter

    /**
     * Without a map controller the load still runs but draws nothing.
     */
    private var mapController: MapController? = null
    private var workoutRef: WorkoutRef? = null
    private var routeRef: RouteRef? = null
    /**
     * When true, the position series is tried first even if a route ref is set.
     */
    private var hasLocationDataFromTimeSeries = false
    private var job: Job? = null

    fun setMapController(mapController: MapController): MapDetailsController {
        this.mapController = mapController
        return this
    }

    fun setWorkoutRef(workoutRef: WorkoutRef?): MapDetailsController {
        this.workoutRef = workoutRef
        return this
    }

    fun setRouteRef(routeRef: RouteRef?): MapDetailsController {
        this.routeRef = routeRef
        return this
    }

    fun setHasLocationDataFromTimeSeries(hasLocationDataFromTimeSeries: Boolean): MapDetailsController {
        this.hasLocationDataFromTimeSeries = hasLocationDataFromTimeSeries
        return this
    }

    /** Loads the track and draws it; unregister stops a load still running. */
    fun register() {
        // Cancelling the previous job keeps a second register from drawing twice.
        job?.cancel()
        job = CoroutineScope(dispatcherProvider.main).launch {
            val locations = withContext(dispatcherProvider.io) { loadLocations() }
            // One point cannot form a line, so a list of zero or one locations leaves the map as
            // it is.
            if (locations.size > 1) {
                mapController?.showMapView()?.setRoute(locations)
            }
        }
    }

    fun unregister() {
        job?.cancel()
        job = null
    }

    /** The workout's positions, first from the memory cache; the route's points when it has none. */
    private fun loadLocations(): List<Location> {
        try {
            val routeRef = routeRef
            if (hasLocationDataFromTimeSeries || routeRef == null) {
                val workoutRef = workoutRef ?: return emptyList()
                // A cached workout is used only when its time series is present; otherwise the
                // workout is fetched.
                val workout = workoutMemoryCache[workoutRef.id]?.takeIf { it.timeSeriesData != null }
                    ?: workoutManager.fetchWorkout(workoutRef, true)
                // Entries without a latitude or longitude are dropped; altitude is set only when
                // an elevation exists.
                val locations = workout?.timeSeriesData?.positionTimeSeries?.mapNotNull { entry ->
                    val latitude = entry.latitude ?: return@mapNotNull null
                    val longitude = entry.longitude ?: return@mapNotNull null
                    Location("gps").apply {
                        this.latitude = latitude
                        this.longitude = longitude
                        entry.elevation?.let { altitude = it }
                    }
                }.orEmpty()
                // An empty track falls through to the route only when a route ref exists. For
                // example, the flag is true, there are no positions and a route ref is set, so
                // fetchRoute runs.
                if (locations.isNotEmpty() || routeRef == null) return locations
            }
            val route = routeManager.fetchRoute(routeRef) as RouteImpl? ?: return emptyList()
            return (0 until route.totalPoints).map { index ->
                val point = route.getPointAt(index) as PointImpl
                Location("gps").apply {
                    // A missing coordinate keeps the Location's default, and the point is still
                    // kept, so the list has exactly totalPoints entries.
                    point.latitude?.let { latitude = it }
                    point.longitude?.let { longitude = it }
                    point.elevation?.let { altitude = it }
                }
            }
        } catch (e: Exception) {
            // The error is logged and an empty list is returned, so register draws nothing.
            MmfLogger.error(MapDetailsController::class.java, "Error loading the map's track", e)
            return emptyList()
        }
    }
}
