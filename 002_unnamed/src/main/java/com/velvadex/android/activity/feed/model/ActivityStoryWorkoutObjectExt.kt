package com.velvadex.android.activity.feed.model

import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl

/**
 * True when the workout object reports Garmin as its source, ignoring case. The public
 * [ActivityStoryWorkoutObject] surface does not expose the source, so this reads it from the impl.
 */
fun ActivityStoryWorkoutObject?.isGarmin(): Boolean =
    (this as ActivityStoryWorkoutObjectImpl?)?.source.equals("Garmin", ignoreCase = true)
