package io.uacf.gymworkouts.ui.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The workout plan a routine is opened from and reported back to when its workout is logged. */
@Parcelize
data class WorkoutPlanData(
    val templateId: String?,
    val routineId: String? = null,
    val planId: String? = null,
    val startTime: Long? = null,
) : Parcelable
