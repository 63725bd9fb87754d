package app.wear.fragments

import app.model.summary.Duration
import androidx.lifecycle.Observer

class DurationObserver<T>(private val fragment: RecordFragment) : Observer<Duration> {
    override fun onChanged(duration: Duration) {
        // Forwards each update to every registered listener.
        fragment.workoutListeners.forEach { it.onDuration(duration) }
    }
}
