package com.velvadex.android.workout.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvadex.android.workout.WorkoutDetailsRepository
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutRef

/**
 * The workout details screen's state: the workout it shows, loaded and deleted through
 * WorkoutDetailsRepository.
 */
class WorkoutDetailsViewModel(private val workoutDetailsRepository: WorkoutDetailsRepository) : ViewModel() {

    private val _workout = MutableLiveData<Workout?>()

    /** The workout shown; null until loaded, or when it could not be found. */
    val workout: LiveData<Workout?> = _workout

    /**
     * Loads the workout by its ref, or else (its ref has no server id) by the reference key of a
     * workout saved only on this phone, and keeps it in [workout].
     */
    suspend fun loadWorkout(workoutRef: WorkoutRef?, referenceKey: String?): Workout? {
        val loaded = when {
            workoutRef?.id != null -> workoutDetailsRepository.getWorkout(workoutRef)
            referenceKey != null -> workoutDetailsRepository.getWorkoutFromReferenceKey(referenceKey)
            else -> null
        }
        _workout.value = loaded
        return loaded
    }

    /** True when the workout was deleted. */
    suspend fun deleteWorkout(workoutRef: WorkoutRef): Boolean = workoutDetailsRepository.deleteWorkout(workoutRef)
}
