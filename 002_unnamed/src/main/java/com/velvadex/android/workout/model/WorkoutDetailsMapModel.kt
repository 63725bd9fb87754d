package com.velvadex.android.workout.model

import android.location.Location
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.route.RouteRef
import com.ua.zenvenix.workout.WorkoutRef
import unnamed.WorkoutDetailsItem

/**
 * data container for map module
 */
data class WorkoutDetailsMapModel(
        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.MAP,
        val workoutRef: WorkoutRef,
        var locations: List<Location> = ArrayList(),
        var shouldShowMap: Boolean = true,
        var routeRef : RouteRef? = null,
        val hasLocationDataFromTimeSeries: Boolean = false
):WorkoutDetailsItem()
