package app.wear.fragments

import app.model.summary.Pace
import l.j.p

class PaceObserver<T>(private val fragment: RecordFragment) : p<Pace> {
    override fun a(pace: Pace?) {
        // Each pace update goes to every listener in turn; null is not allowed here.
        fragment.workoutListeners.forEach { it.onPace(pace!!) }
    }
}
