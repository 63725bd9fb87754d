package com.velvadex.android.workout.model

import com.velvadex.android.workout.WorkoutDetailsModulePosition
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.PhotoAttachment
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutRef
import unnamed.WorkoutDetailsItem

/**
 * data container for photo module
 */
data class WorkoutDetailsPhotoModel(
        override val position: WorkoutDetailsModulePosition = WorkoutDetailsModulePosition.PHOTO,
        var workout: Workout,
        val activityType: ActivityType,
        var activityStory: ActivityStory? = null,
        var userWorkout: Boolean = false,
        var shouldShowPhotoView: Boolean = false,
        var workoutRef: WorkoutRef? = null,
        var shouldUseUaColor: Boolean = false,
        var photoCount: Int = 0,
        var photoAttachment: PhotoAttachment? = null,
        var photoAttachments: List<PhotoAttachment> = emptyList(),
        var pendingLocalUris: List<String> = emptyList(),
        var coverFirstPhotoOrder: List<String> = emptyList(),
        var photoUploading: Boolean = false,
        var forceEmptyPhotoState: Boolean = false
) : WorkoutDetailsItem()
