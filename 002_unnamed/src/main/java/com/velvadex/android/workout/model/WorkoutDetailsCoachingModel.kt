/*
 * Describes the coaching module of the workout details list, placed at the COACHING position by
 * default. Its flags and results are mutable vars, so they can be filled in after the item is
 * built.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.velvadex.android.workout.coaching.model.FormCoachingScreenModel
import unnamed.GaitCoachingResult
import unnamed.WorkoutDetailsItem

data class WorkoutDetailsCoachingModel(
        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.COACHING,
        var immediatelyLaunchFormCoachingFragment: Boolean = false,
        var shouldShowFormCoaching: Boolean = false,
        var dataTypeId: String = "",
        var result: GaitCoachingResult? = null,
        var formCoachingScreenModel: FormCoachingScreenModel? = null
) : WorkoutDetailsItem()
