package com.velvadex.android.workout

import com.ua.zenvenix.workout.Workout

/**
 * What adding a photo to a workout came to: the updated workout, refused because the workout
 * already holds the most photos it may, or failed with the error the save threw.
 */
sealed class AddPhotoResult {
    data class Success(val workout: Workout) : AddPhotoResult()

    object BlockedByLimit : AddPhotoResult()

    data class Failed(val error: Throwable) : AddPhotoResult()
}
