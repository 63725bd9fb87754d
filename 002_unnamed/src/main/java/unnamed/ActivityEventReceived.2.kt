package unnamed

/**
 * Event that carries a received ActivityEvent.
 */
data class ActivityEventReceived(val activityEvent: ActivityEvent) : JwtExpiryHandler()
