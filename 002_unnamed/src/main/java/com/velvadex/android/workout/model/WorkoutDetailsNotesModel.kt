/*
 * Carries the notes module's data for the workout details list, placed at the NOTES position by
 * default.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import unnamed.WorkoutDetailsItem

/**
 * hasNotes and notes are set separately, so one is not derived from the other.
 */
data class WorkoutDetailsNotesModel(
        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.NOTES,
        var hasNotes:Boolean = false,
        var notes: String = ""
) : WorkoutDetailsItem()
