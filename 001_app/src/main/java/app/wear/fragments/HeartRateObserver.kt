package app.wear.fragments

import app.model.summary.HeartRate
import androidx.lifecycle.Observer

class HeartRateObserver<T>(private val fragment: RecordFragment) : Observer<HeartRate> {
    override fun onChanged(heartRate: HeartRate) {
        // Every heart rate update reaches each listener.
        fragment.workoutListeners.forEach { it.onHeartRate(heartRate) }
    }
}
