package unnamed

/**
 * What the GNSS engine reported: started, stopped, its first fix, or the satellites' status.
 */
enum class GpsStatusEvent {
    STARTED,
    STOPPED,
    FIRST_FIX,
    SATELLITE_STATUS
}
