/*
 * Single-callback contract: subclasses must implement onSavingPendingWorkout, which carries no
 * data.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dataconsumer.DataListener

abstract class PendingWorkoutDataListener : DataListener() {
    abstract fun onSavingPendingWorkout()
}
