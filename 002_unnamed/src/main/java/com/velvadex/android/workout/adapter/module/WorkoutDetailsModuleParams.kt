/*
 * Carries the state shared by the workout details modules. Each module in this package receives
 * one instance through its constructor and reads from it when building its model: the notes module
 * reads workout, and the routine module reads fitnessSession, currentUserId and isCurrentUser.
 * Most properties are var, so a value assigned after construction is seen by every module holding
 * the same instance on its next getModel call. equals, hashCode and toString are written by hand
 * and each covers every constructor property, so a new constructor property has to be added to all
 * three.
 */
package com.velvadex.android.workout.adapter.module

import android.os.Bundle
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.WorkoutDetailsRepository
import com.velvadex.android.workout.model.WorkoutDetailsSyncState
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetition
import com.ua.zenvenix.internal.weather.Weather
import com.ua.zenvenix.internal.weather.association.WeatherAssociation
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.workout.Workout
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import unnamed.BaseSplitGraphData
import unnamed.CadenceStrideData
import unnamed.WorkoutDetailsDataUpdateCallback

/**
 * Data class that handles sending data to all modules
 */
class WorkoutDetailsModuleParams(
    var workout: Workout,
    var activityType: ActivityType,
    var isPendingWorkout: Boolean = false,
    var isCurrentUser: Boolean = false,
    var activityStory: ActivityStory? = null,
    var userGear: UserGear? = null,
    val bundle: Bundle,
    val workoutDetailsRepository: WorkoutDetailsRepository,
    val workoutDetailsDataUpdateCallback: WorkoutDetailsDataUpdateCallback,
    private val rolloutManager: RolloutManager,
    var route: Route? = null,
    var pendingWorkoutSyncState: WorkoutDetailsSyncState = WorkoutDetailsSyncState.NOT_SYNCING,
    var weather: Weather? = null,
    var weatherAssociation: WeatherAssociation? = null,
    var comments: List<ActivityStory>? = null,
    var splits: List<BaseSplitGraphData?> = listOf(),
    val trainingPlanRepetitions: List<TrainingPlanRepetition> = listOf(),
    var fitnessSession: UacfFitnessSession? = null,
    var currentUserId: String = "",
    // Cadence/stride insight metrics, if available.
    val insightData: CadenceStrideData? = null,
    // Whether a photo upload is in flight for this workout.
    var isPhotoUploadInProgress: Boolean = false,
    // Local URIs for picked photos whose upload hasn't completed yet.
    var pendingLocalUris: List<String> = emptyList(),
    // Photo order with the cover photo first.
    var coverFirstPhotoOrder: List<String> = emptyList(),
) {

    /**
     * Returns true at once for the same reference and false for anything that is not a
     * WorkoutDetailsModuleParams. Otherwise it compares every property with ==, which is
     * null-safe, and stops at the first difference. The repository, callback and rollout manager
     * collaborators take part too, so two instances with equal data but different collaborators
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutDetailsModuleParams) return false

        if (workout != other.workout) return false
        if (activityType != other.activityType) return false
        if (isPendingWorkout != other.isPendingWorkout) return false
        if (isCurrentUser != other.isCurrentUser) return false
        if (activityStory != other.activityStory) return false
        if (userGear != other.userGear) return false
        if (bundle != other.bundle) return false
        if (workoutDetailsRepository != other.workoutDetailsRepository) return false
        if (workoutDetailsDataUpdateCallback != other.workoutDetailsDataUpdateCallback) return false
        // rolloutManager is private but can still be read on other because both objects are the
        // same class.
        if (rolloutManager != other.rolloutManager) return false
        if (route != other.route) return false
        if (pendingWorkoutSyncState != other.pendingWorkoutSyncState) return false
        if (weather != other.weather) return false
        if (weatherAssociation != other.weatherAssociation) return false
        // A null comments list and an empty one count as different here, since null == emptyList()
        // is false.
        if (comments != other.comments) return false
        if (splits != other.splits) return false
        if (trainingPlanRepetitions != other.trainingPlanRepetitions) return false
        if (fitnessSession != other.fitnessSession) return false
        if (currentUserId != other.currentUserId) return false
        if (insightData != other.insightData) return false
        if (isPhotoUploadInProgress != other.isPhotoUploadInProgress) return false
        if (pendingLocalUris != other.pendingLocalUris) return false
        if (coverFirstPhotoOrder != other.coverFirstPhotoOrder) return false

        return true
    }

    /**
     * Folds each property in the same order as equals using the 31 multiplier and lets Int
     * overflow wrap. For example, a workout hash of 2 and an activityType hash of 3 give 31 * 2 +
     * 3 = 65 after the next line. Because most properties are var, the result changes when they
     * are reassigned, so an instance must not be mutated while it sits in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = workout.hashCode()
        result = 31 * result + activityType.hashCode()
        result = 31 * result + isPendingWorkout.hashCode()
        result = 31 * result + isCurrentUser.hashCode()
        result = 31 * result + (activityStory?.hashCode() ?: 0)
        result = 31 * result + (userGear?.hashCode() ?: 0)
        result = 31 * result + bundle.hashCode()
        result = 31 * result + workoutDetailsRepository.hashCode()
        result = 31 * result + workoutDetailsDataUpdateCallback.hashCode()
        result = 31 * result + rolloutManager.hashCode()
        result = 31 * result + (route?.hashCode() ?: 0)
        result = 31 * result + pendingWorkoutSyncState.hashCode()
        result = 31 * result + (weather?.hashCode() ?: 0)
        result = 31 * result + (weatherAssociation?.hashCode() ?: 0)
        // Null contributes 0 while an empty list contributes 1 under the List hash contract, which
        // keeps the null-versus-empty distinction that equals makes.
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + splits.hashCode()
        result = 31 * result + trainingPlanRepetitions.hashCode()
        result = 31 * result + (fitnessSession?.hashCode() ?: 0)
        result = 31 * result + currentUserId.hashCode()
        result = 31 * result + (insightData?.hashCode() ?: 0)
        result = 31 * result + isPhotoUploadInProgress.hashCode()
        result = 31 * result + pendingLocalUris.hashCode()
        result = 31 * result + coverFirstPhotoOrder.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order, including the private rolloutManager and
     * currentUserId, using each value's own toString.
     */
    override fun toString(): String {
        return "WorkoutDetailsModuleParams(workout=$workout, activityType=$activityType, " +
            "isPendingWorkout=$isPendingWorkout, isCurrentUser=$isCurrentUser, activityStory=$activityStory, " +
            "userGear=$userGear, bundle=$bundle, workoutDetailsRepository=$workoutDetailsRepository, " +
            "workoutDetailsDataUpdateCallback=$workoutDetailsDataUpdateCallback, rolloutManager=$rolloutManager, " +
            "route=$route, pendingWorkoutSyncState=$pendingWorkoutSyncState, weather=$weather, " +
            "weatherAssociation=$weatherAssociation, comments=$comments, splits=$splits, " +
            "trainingPlanRepetitions=$trainingPlanRepetitions, fitnessSession=$fitnessSession, " +
            "currentUserId=$currentUserId, insightData=$insightData, " +
            "isPhotoUploadInProgress=$isPhotoUploadInProgress, pendingLocalUris=$pendingLocalUris, " +
            "coverFirstPhotoOrder=$coverFirstPhotoOrder)"
    }
}
