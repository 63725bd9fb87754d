/*
 * Three states that a workout deletion can report: running, succeeded or failed.
 */
package com.velvadex.android.activity.workout.edit

enum class WorkoutDeleteStatus {
    IN_PROGRESS,
    COMPLETE,
    FAILED
}
