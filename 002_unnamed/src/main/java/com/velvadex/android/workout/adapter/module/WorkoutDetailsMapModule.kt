/*
 * Turns the workout's position data into a list of Location objects for the map item and decides
 * whether the map is shown at all. getModel tries sources in a fixed order. A non-location-aware
 * activity type hides the map. Time-series positions are used when present, route points
 * otherwise, and with neither the map is hidden. It keeps no state and ignores interactions.
 */
package com.velvadex.android.workout.adapter.module

import android.location.Location
import com.velvadex.android.workout.WorkoutAttributionHelper
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsMapModel
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.route.Point
import com.ua.zenvenix.route.PointImpl
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.RouteRef
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import javax.inject.Inject
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

/**
 * Map Module handles taking the locations from the workout or activity and extracting them to be displayed
 * 1. GPS gets the workout's time series and converts that to a location object
 * 2. All other workouts get pulled from the provided route and are converted into locations
 */
class WorkoutDetailsMapModule  @Inject constructor(
        private val moduleParams: WorkoutDetailsModuleParams,
        private var workoutAttributionHelper: WorkoutAttributionHelper
) : WorkoutDetailsModule {
    override val position: WorkoutDetailsModulePosition
        get() = WorkoutDetailsModulePosition.MAP

    override fun clear() {
        //no-op
    }

    override fun getModel(): WorkoutDetailsItem {
        // Each call starts a new model tagged with the workout's ref; this assumes the workout is
        // a WorkoutImpl.
        val model = WorkoutDetailsMapModel(position, (moduleParams.workout as WorkoutImpl).getRef())

        val hasGps = (moduleParams.activityType as ActivityTypeImpl).isLocationAware()
        if(hasGps){
            val locationList = ArrayList<Location>()
            val workout = moduleParams.workout
            val routeRef = moduleParams.route

            val hasLocationData = workoutAttributionHelper.hasLocationDataFromTimeSeries(workout)
            // Time-series data takes priority: when present, the route is used only for its id and
            // its points are never read.
            if (hasLocationData) {
                val workoutTimeSeries = ((workout as WorkoutImpl).getTimeSeriesData() as WorkoutTimeSeriesImpl).getPositionTimeSeries()
                val locations = workoutAttributionHelper.convertTimeseriesToLocationList(workoutTimeSeries)
                locationList.addAll(locations)

                model.locations = locationList
                // Builds a new RouteRef that carries only the id; it stays null when there is no
                // route or the route has no ref.
                model.routeRef = (routeRef as RouteImpl?)?.getRef()?.let { RouteRef.getBuilder().setId(it.id).build() }
                return model
            }

            val hasLocationDataFromRoute = workoutAttributionHelper.hasLocationFromRoute(workout, routeRef)
            if (hasLocationDataFromRoute) {
                if (routeRef != null) {
                    routeRef as RouteImpl
                    // A route needs at least two points, otherwise the map is hidden. For example,
                    // 3 points give locations for indices 0, 1 and 2 in route order.
                    if (routeRef.getTotalPoints() > 1) {
                        val numPoints: Int = routeRef.getTotalPoints()
                        for (i in 0 until numPoints) {
                            val point: Point = routeRef.getPointAt(i)
                            val location = toLocation(point)
                            locationList.add(location)
                        }

                        model.routeRef = routeRef.getRef()?.let { RouteRef.getBuilder().setId(it.id).build() }
                        model.locations = locationList
                        return model
                    }
                    model.shouldShowMap = false
                }

                // With a null route, the model is returned without touching shouldShowMap or
                // locations.
                return model
            }

            // Hide the map if there is no location data
            model.shouldShowMap = false
            return model
        } else {
            // Hide the map if this is a treadmill workout
            model.shouldShowMap = false
            return model
        }

    }

    override fun onInteraction(command: String, params: Any?, callback: WorkoutDetailsDataUpdateCallback) {
        //no-op
    }

    private fun toLocation(point: Point): Location {
        // Each point gets a new Location with provider "gps". A null longitude, latitude or
        // elevation leaves that field at the Location's initial value. The cast below assumes the
        // point is a PointImpl.
        val location = Location("gps")
        point as PointImpl

        point.longitude?.let {
            location.longitude = it
        }
        point.latitude?.let {
            location.latitude = it
        }
        point.elevation?.let {
            location.altitude = it
        }
        return location
    }
}
