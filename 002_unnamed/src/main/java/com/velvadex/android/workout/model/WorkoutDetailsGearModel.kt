/*
 * Describes the gear module of the workout details list, placed at the GEAR position by default.
 * photoUrl, brand and model are nullable but start as empty strings, while userGear starts as
 * null.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.gear.user.UserGear
import unnamed.WorkoutDetailsItem

data class WorkoutDetailsGearModel(
        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.GEAR,
        var showGear: Boolean = false,
        var isEnteredFromShoeHome: Boolean = false,
        var photoUrl: String? = "",
        var brand: String? = "",
        var model: String? = "",
        var userGear: UserGear? = null
) : WorkoutDetailsItem()
