/*
 * Gathers in one mutable data class what a workout save works with: the pending and saved workout,
 * time series, photos, name, notes, privacy and display stats.
 */
package com.velvadex.android.record.finish

import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.timeseries.TimeSeries
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentComposition
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.user.User
import com.ua.zenvenix.workout.Workout
import java.util.ArrayList

/**
 * Every property has a default, so RecordSaveModel() is valid; calories start at 0, not null, and
 * the private user still counts in equals and copy.
 */
data class RecordSaveModel(
        private var user: User? = null,
        var pendingWorkout: PendingWorkout? = null,
        var workout: Workout? = null,
        var timeSeries: List<TimeSeries> = emptyList(),
        var photoUris: ArrayList<String> = ArrayList(),
        var activityType: ActivityType? = null,
        var workoutName: String? = null,
        var notes: String? = null,
        var privacy: Privacy.PrivacyLevel? = null,
        var caloriesBurned: Int? = 0,
        var hasDefaultName: Boolean = true,
        var showTwoStats: Boolean = false,
        var displayStats: List<RecordSaveStat> = emptyList(),
        var composition: AttachmentComposition? = null
)
