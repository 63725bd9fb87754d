package app.wear.fragments

import app.model.summary.Pace
import androidx.lifecycle.Observer

class PaceObserver<T>(private val fragment: RecordFragment) : Observer<Pace> {
    override fun onChanged(pace: Pace) {
        // Each pace update goes to every listener in turn.
        fragment.workoutListeners.forEach { it.onPace(pace) }
    }
}
