package app.wear.fragments

import app.model.summary.Distance
import androidx.lifecycle.Observer

class DistanceObserver<T>(private val fragment: RecordFragment) : Observer<Distance> {
    override fun onChanged(distance: Distance) {
        // Sends every distance update to all workout listeners.
        fragment.workoutListeners.forEach { it.onDistance(distance) }
    }
}
