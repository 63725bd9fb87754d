/*
 * Relays each LocalHeartRate from an observed LiveData by calling onLocalHeartRate on every one of
 * the RecordFragment's workoutListeners.
 */
package app.wear.fragments

import app.model.summary.LocalHeartRate
import androidx.lifecycle.Observer

class LocalHeartRateObserver<T>(private val fragment: RecordFragment) : Observer<LocalHeartRate> {
    override fun onChanged(localHeartRate: LocalHeartRate) {
        // Forwards local heart rate to all listeners.
        fragment.workoutListeners.forEach { it.onLocalHeartRate(localHeartRate) }
    }
}
