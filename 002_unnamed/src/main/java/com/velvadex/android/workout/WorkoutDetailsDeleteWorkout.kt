/*
 * Deletes the loaded workout by its ref while a loading view shows. On success it finishes with
 * RESULT_FIRST_USER; on failure it shows a delete error dialog.
 */
package com.velvadex.android.workout

import android.app.Activity.RESULT_FIRST_USER
import android.view.View
import com.ua.zenvenix.workout.WorkoutImpl

/**
 * Does nothing when no workout is loaded.
 */
internal suspend fun WorkoutDetailsFragment.deleteWorkout() {
    // Delete Workout if exists
    workoutDetailsViewModel.workout.value?.let { workout ->
        val ref = (workout as WorkoutImpl).ref

        binding.loadingView.visibility = View.VISIBLE
        if (workoutDetailsViewModel.deleteWorkout(ref)) {
            binding.loadingView.visibility = View.GONE
            setResult(RESULT_FIRST_USER)
            finish()
        } else {
            binding.loadingView.visibility = View.GONE
            showDeleteErrorDialog()
        }
    }
}
