package com.velvadex.android.dal.workouts

import android.text.TextUtils

import com.velvadex.android.api.data.WorkoutPrivacy
import com.velvadex.android.common.Utils
import com.velvadex.android.dal.AbstractRoomEntity
import com.velvadex.android.dal.workouts.timeseries.TimeSeries

import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.Date

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WorkoutInfo : AbstractRoomEntity(), Serializable {

    /**
     * Local ID of the workout.
     */
    @SerializedName("workout_key")
    var localId: String? = null

    /**
     * Server Workout ID
     */
    @SerializedName("workout_id")
    var workoutId: String? = null

    /**
     * User ID of the workout's owner
     */
    @SerializedName("user_id")
    var userId: String? = null

    /**
     * Activity type ID.
     */
    @SerializedName("activity_type_id")
    var activityTypeId: String? = null

    /**
     * The name of the route.
     */
    @SerializedName("route_name")
    var routeName: String? = null

    /**
     * ID of the route attached to the workout.
     */
    @SerializedName("route_id")
    var routeId: Long? = null

    /**
     * Whether the current workout name is the generated default name of the activity type.
     */
    @SerializedName("is_default_name")
    var defaultName: Boolean? = null

    /**
     * Name of workout
     */
    @SerializedName("workout_description")
    var name: String? = null

    /**
     * Creation date.  Reuses the existing Date instance when one is already set.
     */
    @SerializedName("created_date")
    var serverCreateDate: Date? = null
        set(date) {
            // A non-null date is copied by value, so later changes to the caller's Date never
            // reach this field.
            if (date != null) {
                // An existing instance is updated in place, so anyone holding the previous Date
                // reference sees the new time too.
                if (field != null) {
                    field?.time = date.time
                    return
                }
                // First assignment takes a fresh copy rather than keeping the caller's object.
                field = Date(date.time)
                return
            }
            // Passing null drops the stored instance; the next non-null set then allocates a new
            // copy.
            field = null
        }

    /************************************************************************************************
     * Summary data
     */
    @Expose(deserialize = false, serialize = false)
    var startDateTime: Date? = null

    /**
     * Start and end times are marked as never serialized, so only serverEndTime travels in JSON
     * under "workout_end_time".
     */
    @Expose(deserialize = false, serialize = false)
    var endDateTime: Date? = null

    @SerializedName("workout_end_time")
    private var serverEndTime: String? = null

    /**
     * Total distance of workout in miles.
     */
    @SerializedName("distance")
    var distance: Double? = null

    /**
     * Total time of workout.
     */
    @SerializedName("time_taken")
    var timeTaken: Int? = null

    /**
     * Stored as one comma-joined string; the attributions property splits and joins it. An entry
     * holding a comma would split into two on read.
     */
    @SerializedName("attributions")
    var _attributions: String? = null

    /**
     * By default, returns an empty list.
     */
    var attributions: List<String>
        get() =
            _attributions?.takeIf { it.isNotEmpty() }?.split(",") ?: Collections.emptyList()
        set(value) {
            // Assigning an empty list stores an empty string, not null. Reading that back still
            // yields an empty list.
            _attributions = TextUtils.join(",", value)
        }

    /**
     * Comma-joined backing string for contexts, read and written through the contexts property.
     */
    @SerializedName("contexts")
    var _contexts: String? = null

    /**
     * By default, returns an empty list.
     */
    var contexts: List<String>?
        get() =
            _contexts?.takeIf { it.isNotEmpty() }?.split(",") ?: Collections.emptyList()
        set(value) {
            // Assigning null clears the backing string, so a later read returns an empty list
            // rather than null.
            _contexts = value?.joinToString(",")
        }

    /**
     * Extension data.
     */
    @SerializedName("extension")
    var extension: String? = null

    /**
     * Max speed of workout.
     */
    @SerializedName("max_speed")
    var maxSpeed: Float? = null

    /**
     * Min speed of workout.
     */
    @SerializedName("min_speed")
    var minSpeed: Float? = null

    /**
     * Average speed of workout.
     */
    @SerializedName("avg_speed")
    var avgSpeed: Float? = null

    /**
     * Max pace of workout.
     */
    @SerializedName("max_pace")
    var maxPace: Float? = null

    /**
     * Min pace of workout.
     */
    @SerializedName("min_pace")
    var minPace: Float? = null

    /**
     * Average pace of workout.
     */
    @SerializedName("avg_pace")
    var avgPace: Float? = null

    /**
     * Average cadence of a workout.
     */
    @SerializedName("avg_cadence")
    var avgCadence: Float? = null

    /**
     * Max cadence of a workout.
     */
    @SerializedName("max_cadence")
    var maxCadence: Float? = null

    /**
     * Min cadence of a workout.
     */
    @SerializedName("min_cadence")
    var minCadence: Float? = null

    /**
     * Max heart rate of workout.
     */
    @SerializedName("max_hr")
    var maxHr: Int? = null

    /**
     * Min heart rate of workout.
     */
    @SerializedName("min_hr")
    var minHr: Int? = null

    /**
     * Average heart rate of workout.
     */
    @SerializedName("avg_hr")
    var avgHr: Int? = null

    /**
     * Average power of a workout.
     */
    @SerializedName("avg_power")
    var avgPower: Float? = null

    /**
     * Max power of a workout.
     */
    @SerializedName("max_power")
    var maxPower: Float? = null

    /**
     * Min power of a workout.
     */
    @SerializedName("min_power")
    var minPower: Float? = null

    /**
     * Average stride length of workout.
     */
    @SerializedName("avg_stride_length")
    var avgStrideLength: Float? = null

    /**
     * Average ground contact time of workout.
     */
    @SerializedName("avg_ground_contact_time")
    var avgGroundContactTime: Float? = null

    /**
     * Average foot strike angle of workout.
     */
    @SerializedName("avg_footstrike_angle")
    var avgFootstrikeAngle: Float? = null

    /**
     * Calories burned
     */
    @SerializedName("calories_burned")
    var caloriesBurned: Int? = null

    /**
     * METS
     */
    @SerializedName("mets")
    var mets: Double? = null

    /**
     * Effort level rating.
     */
    @SerializedName("effort_level")
    var effortLevel: Int? = null

    /**
     * Willpower rating.
     */
    @SerializedName("willpower")
    var willpower: Float? = null

    /**
     * Quality level rating.
     */
    @SerializedName("quality_level")
    var qualityLevel: Int? = null

    /**
     * Number of repetitions.
     */
    @SerializedName("number_of_repetitions")
    var repetitions: Int? = null

    /**
     * Number of steps.
     */
    @SerializedName("number_of_steps")
    var stepsNumber: Int? = null

    /**
     * Notes on workout.
     */
    @SerializedName("notes")
    var notes: String? = null

    /**
     * Workout privacy setting.
     */
    @SerializedName("workout_privacy_setting")
    var privacy: WorkoutPrivacy? = null

    /**
     * User gear associated with workout.
     */
    @SerializedName("user_gear")
    var userGearId: String? = null

    /**
     * shoe ID.
     */
    @SerializedName("shoe_id")
    var shoeId: Int? = null

    /**
     * Weight in lbs.
     */
    @SerializedName("weight")
    var weightLbs: Double? = null

    /**
     * Distance in meters.
     * Derived from the distance field and cached.
     * Setting it also updates the distance field.
     */
    var distanceMeters: Double? = null
        get() {
            // Computed from distance and cached; recomputed whenever distance no longer matches
            // the cached meters value.
            if (distance != field?.let { Utils.metersToMiles(it) })
                field = distance?.let { Utils.milesToMeters(it) }
            return field
        }
        set(value) {
            field = value
            // Keeps the two units in step: setting 1609.344 meters sets distance to 1 mile, and
            // setting null clears distance too.
            distance = value?.let { Utils.metersToMiles(it) }
        }

    var timeSeries: List<TimeSeries>? = null

    /**
     * Double overloads narrow to Float, the stored type, so precision beyond Float is lost.
     */
    fun setAvgPace(avgPace: Double?) {
        this.avgPace = avgPace?.toFloat()
    }

    fun setAvgSpeed(avgSpeed: Double?) {
        this.avgSpeed = avgSpeed?.toFloat()
    }

    /**
     * Keeps entries unique: adding a value already present leaves the list unchanged, though the
     * stored string is still rewritten.
     */
    fun addAttribution(attribution: String) {
        val list = this.attributions.toMutableList()
        if (!list.contains(attribution))
            list.add(attribution)
        this.attributions = list
    }

    fun clearAttributions() {
        // Leaves _attributions as an empty string rather than null; see the note on the backing
        // field.
        this.attributions = ArrayList()
    }

    fun clearAvgPace() {
        avgPace = null
    }

    fun clearAvgSpeed() {
        avgSpeed = null
    }

    /**
     * A workout counts as saved on the server as soon as it has a server ID, whatever its other
     * fields hold.
     */
    fun isServerSaved(): Boolean =
        workoutId != null

    override fun toString(): String =
        "WorkoutInfo(localId=$localId, userId=$userId, workoutId=$workoutId, name=$name, routeName=$routeName" +
            ", mets=$mets, notes=$notes, shoeId=$shoeId, repetitions=$repetitions, willpower=$willpower" +
            ", userGearId=$userGearId, privacy=$privacy, defaultName=$defaultName, routeId=$routeId" +
            ", activityTypeId=$activityTypeId, _attributions=$_attributions, serverCreateDate=$serverCreateDate" +
            ", serverEndTime=$serverEndTime, startDateTime=$startDateTime, endDateTime=$endDateTime" +
            ", timeTaken=$timeTaken, distance=$distance, distanceMeters=$distanceMeters" +
            ", caloriesBurned=$caloriesBurned, stepsNumber=$stepsNumber, weightLbs=$weightLbs" +
            ", effortLevel=$effortLevel, qualityLevel=$qualityLevel, minHr=$minHr, avgHr=$avgHr, maxHr=$maxHr" +
            ", minPace=$minPace, avgPace=$avgPace, maxPace=$maxPace, minSpeed=$minSpeed, avgSpeed=$avgSpeed" +
            ", maxSpeed=$maxSpeed, minPower=$minPower, avgPower=$avgPower, maxPower=$maxPower" +
            ", minCadence=$minCadence, avgCadence=$avgCadence, maxCadence=$maxCadence, timeSeries=$timeSeries" +
            ", _contexts=$_contexts, avgFootstrikeAngle=$avgFootstrikeAngle" +
            ", avgGroundContactTime=$avgGroundContactTime, avgStrideLength=$avgStrideLength" +
            ", extension=$extension)"
}
