/*
 * Supplies the notes row for the workout details list. getModel reads the workout from the shared
 * module params and returns a notes model flagged with whether the workout has text. Interaction
 * and clearing do nothing, since the module holds no listeners.
 */
package com.velvadex.android.workout.adapter.module

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.model.WorkoutDetailsNotesModel
import com.ua.zenvenix.workout.WorkoutImpl
import javax.inject.Inject
import unnamed.WorkoutDetailsDataUpdateCallback
import unnamed.WorkoutDetailsItem
import unnamed.WorkoutDetailsModule

/**
 * A simple row of text describing the Note
 * associated with the activity
 */
class WorkoutDetailsNotesModule @Inject constructor(
    private val moduleParams: WorkoutDetailsModuleParams
) : WorkoutDetailsModule {

    override fun onInteraction(
        command: String,
        data: Any?,
        workoutDetailsDataUpdateCallback: WorkoutDetailsDataUpdateCallback
    ) {
        // nothing to do here
    }

    override fun getPosition(): WorkoutDetailsModulePosition {
        return WorkoutDetailsModulePosition.NOTES
    }

    override fun getModel(): WorkoutDetailsItem {

        val workout = moduleParams.workout

        val workoutDetailsNotesModel = WorkoutDetailsNotesModel()
        // The cast throws ClassCastException if workout is another Workout type. After the cast,
        // the local val is smart-cast to WorkoutImpl, which lets the next lines read notes. Both
        // null and "" give hasNotes false.
        workoutDetailsNotesModel.hasNotes = !(workout as WorkoutImpl).notes.isNullOrEmpty()
        if (workoutDetailsNotesModel.hasNotes) {
            // notes is only set for non-empty text, so a workout without notes leaves the model's
            // own default in place.
            workoutDetailsNotesModel.notes = workout.notes
        }
        return workoutDetailsNotesModel
    }

    override fun clear() {
        // no callbacks, listeners to remove, or autoClear variables to release
    }
}
