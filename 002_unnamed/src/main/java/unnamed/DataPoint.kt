package unnamed

/**
 * A studio event that carries data points, as the studio's monitors receive it.
 */
typealias DataPoint = StudioEvent
