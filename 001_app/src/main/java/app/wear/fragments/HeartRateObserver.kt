package app.wear.fragments

import app.model.summary.HeartRate
import l.j.p

class HeartRateObserver<T>(private val fragment: RecordFragment) : p<HeartRate> {
    override fun a(heartRate: HeartRate?) {
        // Every heart rate update reaches each listener; a null update throws before delivery.
        fragment.workoutListeners.forEach { it.onHeartRate(heartRate!!) }
    }
}
