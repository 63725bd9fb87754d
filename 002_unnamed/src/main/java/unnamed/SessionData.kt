package unnamed

/**
 * An event as the studio's auto-pause monitors receive it.
 */
typealias SessionData = DataEvent
