/*
 * Maps the pending-workout state, pending-workout source and workout privacy enums to their
 * constant names and back, so they can be stored as strings. A null value passes through as null
 * either way.
 */
package com.velvadex.android.dal

import com.velvadex.android.api.data.WorkoutPrivacy
import com.velvadex.android.dal.workouts.PendingWorkoutSource
import com.velvadex.android.dal.workouts.pending.PendingWorkoutState

class WorkoutConverters : BaseConverters() {

    fun pendingWorkoutStateToString(value: PendingWorkoutState?): String? {
        return value?.name
    }

    fun stringToPendingWorkoutState(value: String?): PendingWorkoutState? {
        // Scans all constants on each call. A stored name that matches no constant reads back as
        // null.
        return enumValues<PendingWorkoutState>().find { it.name == value }
    }

    fun pendingWorkoutSourceToString(value: PendingWorkoutSource?): String? {
        return value?.name
    }

    fun stringToPendingWorkoutSource(value: String?): PendingWorkoutSource? {
        return enumValues<PendingWorkoutSource>().find { it.name == value }
    }
        fun workoutPrivacyToString(value: WorkoutPrivacy?): String? {
            return value?.name
        }

        fun stringToWorkoutPrivacy(value: String?): WorkoutPrivacy? {
            return enumValues<WorkoutPrivacy>().find { it.name == value }
        }
    }
