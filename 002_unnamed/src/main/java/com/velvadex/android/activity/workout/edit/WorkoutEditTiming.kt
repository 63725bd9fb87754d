package com.velvadex.android.activity.workout.edit

import android.os.Parcelable

import com.velvadex.android.dal.workouts.WorkoutInfo

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Snapshot of a workout's original timing, captured before editing. Used to
 * reconcile [com.velvadex.android.dal.workouts.WorkoutInfo.endDateTime]
 * after the start time or active duration has changed.
 *
 * `originalEndMillis - originalStartMillis - originalActiveSeconds*1000` is the
 * paused time of the original workout; it is kept as an offset when a new end
 * time is calculated.
 */
@Parcelize
data class WorkoutEditTiming(
    val originalStartMillis: Long,
    val originalEndMillis: Long,
    val originalActiveSeconds: Int?
) : Parcelable {

    /**
     * Updates [workoutInfo]'s endDateTime from its start time and active duration,
     * adding the paused time of the original workout.
     *
     * No-op when the workout start is unknown. When the start and active seconds
     * match the snapshot, or [WorkoutInfo.getTimeTaken] is null, the original end
     * time is used.
     */
    fun reconcileEndDate(workoutInfo: WorkoutInfo) {
        // With no start date there is nothing to measure from, so endDateTime is left untouched.
        val startDateTime = workoutInfo.startDateTime ?: return
        val newTimeTaken = workoutInfo.timeTaken

        // A null originalActiveSeconds equals only a null timeTaken.
        val timingUnchanged = startDateTime.time == originalStartMillis && originalActiveSeconds == newTimeTaken
        val newEndMillis = if (timingUnchanged || newTimeTaken == null) {
            originalEndMillis
        } else {
            // Example: original start 0, end 3,600,000 ms, active 3000 s gives a pause of 600,000
            // ms. If active time exceeds the wall-clock span, the pause is clamped to 0.
            val originalPausedMillis = originalActiveSeconds
                ?.let { (originalEndMillis - originalStartMillis - it * 1000L).coerceAtLeast(0L) }
                ?: 0L
            // Example: start 1,000,000 and timeTaken 3300 give 1,000,000 + 3,300,000 + 600,000 =
            // 4,900,000. The 1000L multiplier keeps the arithmetic in Long.
            startDateTime.time + newTimeTaken * 1000L + originalPausedMillis
        }

        // A new Date is assigned only when the end time differs, so an equal end date is left as
        // it is.
        if (workoutInfo.endDateTime?.time != newEndMillis) {
            workoutInfo.endDateTime = Date(newEndMillis)
        }
    }

    companion object {
        /**
         * Captures timing from [workoutInfo], or returns null when it is null or
         * lacks a start or end date.
         */
        fun capture(workoutInfo: WorkoutInfo?): WorkoutEditTiming? {
            val start = workoutInfo?.startDateTime ?: return null
            val end = workoutInfo.endDateTime ?: return null
            return WorkoutEditTiming(
                originalStartMillis = start.time,
                originalEndMillis = end.time,
                originalActiveSeconds = workoutInfo.timeTaken
            )
        }
    }
}
