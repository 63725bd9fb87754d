package unnamed

import androidx.core.location.GnssStatusCompat

/**
 * One report of the GNSS engine before the studio's filters: what happened, the satellites'
 * status when it is a status report, and the milliseconds to the first fix when it is that.
 */
class GnssStatusWithState(val state: GpsStatusEvent, val status: GnssStatusCompat?, val timeToFirstFix: Int)
