package unnamed

/**
 * A GPS status line of a studio log, as playback posts it: whether GPS was on (null when the log
 * does not say) and whether it had a fix.
 */
class GpsStatusPayload(val isGpsEnabled: Boolean?, val isGpsFixed: Boolean)
