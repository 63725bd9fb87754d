package app.wear.fragments

import app.model.summary.Duration
import l.j.p

class DurationObserver<T>(private val fragment: RecordFragment) : p<Duration> {
    override fun a(duration: Duration?) {
        // Forwards each update to every registered listener; a null value throws before any
        // listener runs.
        fragment.workoutListeners.forEach { it.onDuration(duration!!) }
    }
}
