package unnamed

import android.location.Location
import android.os.SystemClock

// Handles each location emission and records when it arrived
internal fun LocationProducer.onStartLocation(location: Location?) {
    // A null location is skipped, but the emission time is still recorded.
    location?.let { onLocationReceived(it) }
    setLastEmissionTime(SystemClock.elapsedRealtime())
}
