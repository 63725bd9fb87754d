package app.wear.fragments

import app.model.summary.LocalHeartRate
import l.j.p

class LocalHeartRateObserver<T>(private val fragment: RecordFragment) : p<LocalHeartRate> {
    override fun a(localHeartRate: LocalHeartRate?) {
        // Forwards local heart rate to all listeners; null values are rejected by the assertion.
        fragment.workoutListeners.forEach { it.onLocalHeartRate(localHeartRate!!) }
    }
}
