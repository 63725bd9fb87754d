/*
 * Notifies PendingWorkoutDataListener instances each time the emitter's savingPendingWorkout flow
 * delivers a value.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectLatestIn

class PendingWorkoutConsumer(
    dispatcherProvider: DispatcherProvider,
    private val pendingWorkoutDataEmitter: PendingWorkoutDataEmitter
) : DataConsumer<PendingWorkoutDataListener>(dispatcherProvider) {

    override fun setupListeners() {
        // The emitted value itself is ignored; listeners learn only that an emission happened,
        // through a callback with no parameters.
        pendingWorkoutDataEmitter.savingPendingWorkout.collectLatestIn(scope) {
            listeners.forEach {
                it.onSavingPendingWorkout()
            }
        }
    }
}
