/*
 * Combines the map and photo items into one list item and keeps it in sync with its two child
 * modules and with pending-workout sync events. getModel asks both children for fresh models and
 * adds the pending and save-entry flags. For pending workouts it also registers for sync
 * callbacks, which clear undoes along with clearing the children. Interactions either change the
 * sync state here or are forwarded to both children, which report back through this module's
 * onDataUpdated. Each change replaces the held model with a copy and posts it under the combined
 * position.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.dal.workouts.pending.PendingWorkoutCallback
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.workout.WorkoutAttributionHelper
import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsMapAndPhotoModel
import com.velvadex.android.workout.model.WorkoutDetailsMapModel
import com.velvadex.android.workout.model.WorkoutDetailsPhotoModel
import com.velvadex.android.workout.model.WorkoutDetailsSyncState
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutImpl
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

/**
 * Updates all the modules contained in this type of module
 * It then posts all of the data calls from that module independently allowing UI logic to be contained in one area for those modules
 * In the adapter.
 */
class WorkoutDetailsMapAndPhotoModule(
    private val moduleParams: WorkoutDetailsModuleParams,
    private var workoutAttributionHelper: WorkoutAttributionHelper
) : WorkoutDetailsModule, PendingWorkoutCallback, WorkoutDetailsDataUpdateCallback {

    private var workoutDetailsMapAndPhotoModel = WorkoutDetailsMapAndPhotoModel()
    /**
     * Both children share these parameters; this module owns them and clears them from clear.
     */
    private val workoutDetailsPhotoModule = WorkoutDetailPhotoModule(moduleParams)
    private val workoutDetailsMapModule = WorkoutDetailsMapModule(moduleParams, workoutAttributionHelper)

    /**
     * Overwrites top level ID as both modules use same layout
     */
    override val position: WorkoutDetailsModulePosition
        get() = WorkoutDetailsModulePosition.MAP_AND_PHOTO

    override fun clear() {
        workoutDetailsMapModule.clear()
        workoutDetailsPhotoModule.clear()

        moduleParams.workoutDetailsRepository.pendingWorkoutManager.unregisterCallback(this)
    }

    override fun getModel(): WorkoutDetailsItem {
        // Copying first means the instance returned by an earlier call is not the one being
        // modified.
        workoutDetailsMapAndPhotoModel = workoutDetailsMapAndPhotoModel.copy()

        //Modify our base models with items provided from the submodules
        workoutDetailsMapAndPhotoModel.workoutDetailsMapModel = workoutDetailsMapModule.getModel() as WorkoutDetailsMapModel
        workoutDetailsMapAndPhotoModel.workoutDetailsPhotoModel = workoutDetailsPhotoModule.getModel() as WorkoutDetailsPhotoModel

        workoutDetailsMapAndPhotoModel.apply {
            isPendingWorkout = moduleParams.isPendingWorkout
            enteredFromWorkoutSave = moduleParams.bundle.getBoolean("entered_from_workout_save")
        }

        // Sync state is only taken from the parameters for pending workouts; otherwise the copied
        // value stays.
        if(workoutDetailsMapAndPhotoModel.isPendingWorkout){
            moduleParams.workoutDetailsRepository.pendingWorkoutManager.registerCallback(this)
            workoutDetailsMapAndPhotoModel.syncState = moduleParams.pendingWorkoutSyncState
        }

        return workoutDetailsMapAndPhotoModel
    }

    override fun onInteraction(command: String, params: Any?, callback: WorkoutDetailsDataUpdateCallback) {
        when(command) {
            "syncStateUpdate" -> {
                if(params is WorkoutDetailsSyncState){
                    workoutDetailsMapAndPhotoModel = workoutDetailsMapAndPhotoModel.copy()
                    workoutDetailsMapAndPhotoModel.syncState = params
                }
            }
            else -> {
                // Every command except "syncStateUpdate" goes to both children, with this module
                // as their callback. Whichever child handles it reports through onDataUpdated
                // below, which posts to the screen-wide callback. The line after the when then
                // posts once more to the caller's callback.
                workoutDetailsMapModule.onInteraction(command, params, this)
                workoutDetailsPhotoModule.onInteraction(command, params, this)
            }
        }

        postDataUpdate(callback)
    }

    /**
     * Places a child's model into the matching slot by its type; a model of any other type still
     * causes an unchanged copy to be posted. The combined position replaces the child's id, so the
     * receiver updates the single shared row.
     */
    override fun onDataUpdated(id: Int, model: WorkoutDetailsItem) {
        workoutDetailsMapAndPhotoModel = workoutDetailsMapAndPhotoModel.copy()

        if(model is WorkoutDetailsPhotoModel) {
            workoutDetailsMapAndPhotoModel.workoutDetailsPhotoModel = model
        }

        if(model is WorkoutDetailsMapModel) {
            workoutDetailsMapAndPhotoModel.workoutDetailsMapModel = model
        }

        moduleParams.workoutDetailsDataUpdateCallback.onDataUpdated(position.value, workoutDetailsMapAndPhotoModel)
    }

    override fun onPendingWorkoutUpdated(workout: Workout?) {
    }

    override fun onPendingWorkoutProcessingBegun(workout: Workout?) {
        // Matches on reference key rather than id; a null workout or a different key is ignored.
        if(workout != null && (workout as WorkoutImpl).getReferenceKey() == (moduleParams.workout as WorkoutImpl).getReferenceKey()){
            workoutDetailsMapAndPhotoModel = workoutDetailsMapAndPhotoModel.copy()
            workoutDetailsMapAndPhotoModel.syncState = WorkoutDetailsSyncState.SYNCING
            postDataUpdate(moduleParams.workoutDetailsDataUpdateCallback)
        }
    }

    override fun onPendingWorkoutProcessed(workout: Workout?, result: PendingWorkoutManager.Result?) {
        if(workout != null && (workout as WorkoutImpl).getReferenceKey() == (moduleParams.workout as WorkoutImpl).getReferenceKey()){
            workoutDetailsMapAndPhotoModel = workoutDetailsMapAndPhotoModel.copy()
            // Any result other than FATAL_ERROR, null included, is treated as SYNC_COMPLETE.
            if(result == PendingWorkoutManager.Result.FATAL_ERROR){
                workoutDetailsMapAndPhotoModel.syncState = WorkoutDetailsSyncState.ERROR
            } else {
                workoutDetailsMapAndPhotoModel.syncState = WorkoutDetailsSyncState.SYNC_COMPLETE
            }
            postDataUpdate(moduleParams.workoutDetailsDataUpdateCallback)
        }
    }

    private fun postDataUpdate(callback: WorkoutDetailsDataUpdateCallback) {
        callback.onDataUpdated(position.value, workoutDetailsMapAndPhotoModel)
    }

    companion object
}
