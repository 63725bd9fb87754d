package com.velvadex.android.workout

import android.location.Location
import android.location.LocationManager
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.rollout.RolloutManager
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.workout.TimeSeries
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAttributionRef
import com.ua.zenvenix.workout.WorkoutPositionEntry
import javax.inject.Inject

/**
 * Reads a workout's attributions (the ids the recorder adds: "record_equipped", "ua_footpod"... as
 * StatsDataManager and RecordDataManager write them) to tell which devices recorded it. Built by
 * WorkoutAttributionHelper_Factory through the no-argument constructor; its fields are set by
 * WorkoutAttributionHelper_MembersInjector.
 */
class WorkoutAttributionHelper {

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var rolloutManager: RolloutManager

    /** True when a connected shoe's pod (any "ua_footpod" attribution: first or second pods, tethered or not) recorded it. */
    fun isAtlasEquipped(attributions: List<WorkoutAttributionRef>?): Boolean =
        attributions.orEmpty().any { it.id?.startsWith(ATLAS_ATTRIBUTION_PREFIX) == true }

    /** True when a device that gives gait coaching recorded it: a shoe pod ([isAtlasEquipped]), the one such device this tree's recorders attribute. */
    fun hasGaitCoaching(attributions: List<WorkoutAttributionRef>?): Boolean = isAtlasEquipped(attributions)

    /** No recorder in this tree attributes a workout to a Samsung watch, so no workout counts as recorded by one. */
    fun isSamsungWatchEquipped(attributions: List<WorkoutAttributionRef>?): Boolean = false

    /** No recorder in this tree attributes a workout to a Samsung watch's UA edition, so no workout counts as recorded by one. */
    fun isSamsungWatchUaEditionEquipped(attributions: List<WorkoutAttributionRef>?): Boolean = false

    /** True when the workout was synced from Garmin (its source). */
    fun isGarminEquipped(source: String?): Boolean = source.equals(GARMIN_SOURCE, ignoreCase = true)

    /** True when a UA device that records running form (a shoe pod) recorded it. */
    fun isQualifiedUADevice(attributions: List<WorkoutAttributionRef>?): Boolean = isAtlasEquipped(attributions)

    /**
     * True when no UA device recorded it but a partner device that records running form did: a
     * workout synced from Garmin (its source, as ActivityStoryWorkoutObject.isGarmin reads it).
     */
    fun isQualifiedNonUADevice(attributions: List<WorkoutAttributionRef>?, source: String?): Boolean =
        !isQualifiedUADevice(attributions) && isGarminEquipped(source)

    /** True when any UA product recorded it ("record_equipped" or a "ua_" device), so its stats take the UA colour. */
    fun shouldUseUAProductColor(attributions: List<WorkoutAttributionRef>?): Boolean =
        attributions.orEmpty().any {
            val id = it.id ?: return@any false
            id == RECORD_EQUIPPED_ATTRIBUTION || id.startsWith(UA_DEVICE_PREFIX)
        }

    /** Needs at least two position samples (WorkoutDetailController's check), because a single point cannot be drawn as a path. */
    fun hasLocationDataFromTimeSeries(workout: Workout?): Boolean =
        workout != null && workout.hasTimeSeries() && (workout.timeSeriesData?.positionTimeSeries?.size ?: 0) > 1

    fun convertTimeseriesToLocationList(timeSeries: TimeSeries<WorkoutPositionEntry>): List<Location> =
        timeSeries.map { entry ->
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = entry.latitude
                longitude = entry.longitude
            }
        }

    /**
     * True when the workout must be drawn from its route: its time series exist but have not arrived,
     * or it has none; in both cases a route must be present.
     */
    fun hasLocationFromRoute(workout: Workout?, route: Route?): Boolean =
        workout != null && route != null && (!workout.hasTimeSeries() || workout.timeSeriesData == null)

    private companion object {
        const val RECORD_EQUIPPED_ATTRIBUTION = "record_equipped"
        const val ATLAS_ATTRIBUTION_PREFIX = "ua_footpod"
        const val UA_DEVICE_PREFIX = "ua_"
        const val GARMIN_SOURCE = "Garmin"
    }
}
