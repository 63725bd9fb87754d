/*
 * Supplies the header item for the workout details list and keeps it current as privacy, sync
 * state and photo data change. getModel fills a fresh copy of the held model from the module
 * parameters. onInteraction, onDataUpdated and the pending-workout callbacks each copy the model
 * again, change one field and push it to a callback keyed by the header position. For a pending
 * workout, getModel registers this module with the pending workout manager and clear unregisters
 * it, so sync events stop reaching it after clear.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.dal.workouts.pending.PendingWorkoutCallback
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.isGarmin
import com.velvadex.android.workout.model.WorkoutDetailsHeaderModel
import com.velvadex.android.workout.model.WorkoutDetailsPhotoModel
import com.velvadex.android.workout.model.WorkoutDetailsSyncState
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.privacy.PrivacyImpl
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

class WorkoutDetailsHeaderModule(
    private val workoutDetailsModuleParams: WorkoutDetailsModuleParams
) : WorkoutDetailsModule, PendingWorkoutCallback, WorkoutDetailsDataUpdateCallback{

    /**
     * We track our own version of the model internally as user input may cause us to need a new one.
     * When this takes place, we create a fresh copy from the base of this one modified by that input
     */
    private var headerModel = WorkoutDetailsHeaderModel(position, workoutDetailsModuleParams.workout, workoutDetailsModuleParams.activityType)

    override val position: WorkoutDetailsModulePosition
        get() = WorkoutDetailsModulePosition.HEADER

    override fun clear() {
        workoutDetailsModuleParams.workoutDetailsRepository.pendingWorkoutManager.unregisterCallback(this)
    }

    /**
     * Re-reads the parameter-derived fields on each call, so a privacy level or sync state set
     * earlier by an interaction is overwritten from the parameters.
     */
    override fun getModel(): WorkoutDetailsItem {
        headerModel = headerModel.copy()
        headerModel.isPendingWorkout = workoutDetailsModuleParams.isPendingWorkout
        headerModel.isUserWorkout = workoutDetailsModuleParams.isCurrentUser
        headerModel.activityStory = workoutDetailsModuleParams.activityStory
        // Assumes the workout is a WorkoutImpl and its privacy is a PrivacyImpl; any other
        // implementation throws ClassCastException here.
        val privacyLevel = ((workoutDetailsModuleParams.workout as WorkoutImpl).getPrivacy() as PrivacyImpl).getLevel()
        headerModel.privacyLevel = privacyLevel
        // Bundle.getBoolean returns false when the key is absent.
        headerModel.enteredFromWorkoutSave = workoutDetailsModuleParams.bundle.getBoolean("entered_from_workout_save")
        val workout = workoutDetailsModuleParams.workout
        // Sync state is only taken from the parameters for pending workouts; otherwise syncState
        // keeps whatever the copied model held.
        if (headerModel.isPendingWorkout) {
            workoutDetailsModuleParams.workoutDetailsRepository.pendingWorkoutManager.registerCallback(this)
            headerModel.syncState = workoutDetailsModuleParams.pendingWorkoutSyncState
        }
        val isGarminWorkout = workout.isGarmin()
        // Recomputed on each call: a non-Garmin workout gets null, which clears any earlier value.
        headerModel.garminRow =
            if (isGarminWorkout) (workout as WorkoutImpl).getSource() else null
        return headerModel
    }

    /**
     * Only the two known commands with a param of the matching type change the model. Any other
     * command or param type still posts the current model, unchanged, to the given callback.
     */
    override fun onInteraction(command: String, params: Any?, callback: WorkoutDetailsDataUpdateCallback) {
        when(command){

            "privacyCommand" -> {
                if (params is Privacy.PrivacyLevel) {
                    headerModel = headerModel.copy()
                    headerModel.privacyLevel = params
                }
            }

            "syncStateUpdate" -> {
                if (params is WorkoutDetailsSyncState){
                    headerModel = headerModel.copy()
                    headerModel.syncState = params
                }
            }
        }

        postDataUpdate(callback)
    }

    override fun onDataUpdated(id: Int, model: WorkoutDetailsItem) {
        headerModel = headerModel.copy()
        // Callers must pass a WorkoutDetailsPhotoModel; any other item type throws
        // ClassCastException. The update goes to the screen-wide callback from the parameters, not
        // to a caller-supplied one.
        headerModel.photoModel = model as WorkoutDetailsPhotoModel
        workoutDetailsModuleParams.workoutDetailsDataUpdateCallback.onDataUpdated(position.value, headerModel)
    }

    override fun onPendingWorkoutUpdated(workout: Workout?) {
    }

    override fun onPendingWorkoutProcessingBegun(workout: Workout?) {
        // Matches by reference id, so events for other workouts, or with a null workout, are
        // ignored.
        if(workout != null && (workout as WorkoutImpl).getRef()?.id == (workoutDetailsModuleParams.workout as WorkoutImpl).getRef()?.id){
            headerModel = headerModel.copy()
            headerModel.syncState = WorkoutDetailsSyncState.SYNCING
            postDataUpdate(workoutDetailsModuleParams.workoutDetailsDataUpdateCallback)
        }
    }

    override fun onPendingWorkoutProcessed(workout: Workout?, result: PendingWorkoutManager.Result?) {
        if(workout != null && (workout as WorkoutImpl).getRef()?.id == (workoutDetailsModuleParams.workout as WorkoutImpl).getRef()?.id){
            headerModel = headerModel.copy()
            // Only FATAL_ERROR maps to ERROR; every other result, including null, counts as
            // SYNC_COMPLETE.
            if(result == PendingWorkoutManager.Result.FATAL_ERROR){
                headerModel.syncState = WorkoutDetailsSyncState.ERROR
            } else {
                headerModel.syncState = WorkoutDetailsSyncState.SYNC_COMPLETE
            }
            postDataUpdate(workoutDetailsModuleParams.workoutDetailsDataUpdateCallback)
        }
    }

    private fun postDataUpdate(callback: WorkoutDetailsDataUpdateCallback) {
        // Every update is keyed by the header position's value so the receiver can place it.
        callback.onDataUpdated(position.value, headerModel)
    }

    companion object
}
