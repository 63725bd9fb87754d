package com.velvadex.android.dal.workouts.pending

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the screens that a recorded workout has been written to the pending workouts and is being
 * saved. The last event is replayed: the record save screen, opened once the workout is written,
 * loads it when it starts (as the older form's sticky event did).
 */
@Singleton
class PendingWorkoutDataEmitter @Inject constructor() {
    private val mutableSavingPendingWorkout = MutableSharedFlow<Unit>(replay = 1)
    val savingPendingWorkout: SharedFlow<Unit> = mutableSavingPendingWorkout.asSharedFlow()

    fun onSavingPendingWorkout() {
        mutableSavingPendingWorkout.tryEmit(Unit)
    }
}
