package app.wear.fragments

import app.model.summary.Distance
import l.j.p

class DistanceObserver<T>(private val fragment: RecordFragment) : p<Distance> {
    override fun a(distance: Distance?) {
        // Sends every distance update to all workout listeners; a null update throws instead of
        // being skipped.
        fragment.workoutListeners.forEach { it.onDistance(distance!!) }
    }
}
