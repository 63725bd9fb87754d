package com.velvadex.android.record.finish.photos

import android.content.Context
import android.content.Intent
import com.pelritor.workout.share.presentation.WorkoutShareActivity
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl
import javax.inject.Inject
import unnamed.PhotoShareLauncher

/**
 * Production binding for [PhotoShareLauncher] — starts [WorkoutShareActivity]
 * for the story with `EXTRA_FROM_FEED = false`. The workout id is taken from
 * the story's workout object and falls back to an empty string.
 */
class PhotoShareLauncherImpl @Inject constructor(
    private val context: Context
) : PhotoShareLauncher {

    override fun launch(story: ActivityStory, sourceKey: String) {
        // Unchecked cast: any ActivityStory that is not an ActivityStoryImpl throws
        // ClassCastException here.
        val activityStory = story as ActivityStoryImpl
        // A story whose object is not a workout gives null, and the id below then becomes an empty
        // string.
        val workoutObj = activityStory.getObject() as? ActivityStoryWorkoutObject
        val workoutId =
            (workoutObj as ActivityStoryWorkoutObjectImpl?)?.getWorkoutRef()?.id ?: ""
        val intent = Intent(context, WorkoutShareActivity::class.java).apply {
            putExtra("EXTRA_WORKOUT_ID", workoutId)
            // The story travels as an intent extra, so it must stay parcelable or serializable for
            // this to compile and deliver.
            putExtra("EXTRA_ACTIVITY_STORY", story)
            putExtra("EXTRA_ANALYTICS_KEY", sourceKey)
            putExtra("EXTRA_FROM_FEED", false)
        }
        // No new-task flag is set, so starting from a non-activity context may fail on Android.
        context.startActivity(intent)
    }
}
