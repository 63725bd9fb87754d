/*
 * Holds the content for the Hovr conversion module in the workout details list.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition

import unnamed.WorkoutDetailsItem

/**
 * position and isCurrentUser have no defaults and must be passed. The rest default to image
 * resource 0, empty title and button text, a null image URL and shouldShow false.
 */
data class WorkoutDetailsHovrConversionModel(
    override var position: WorkoutDetailsModulePosition,
    var isCurrentUser : Boolean,
    var hovrConversionShoeImageResource : Int = 0,
    var title: String = "",
    var buttonText : String = "",
    var hovrConversionShoeImageUrl: String? = null,
    var shouldShow : Boolean = false
) : WorkoutDetailsItem()
