/*
 * Marks whether a divider shows at a module position, which callers must always supply.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import unnamed.WorkoutDetailsItem

data class WorkoutDetailsUaDividerModel(
    override val position: WorkoutDetailsModulePosition,
    val showDivider: Boolean
) : WorkoutDetailsItem()
