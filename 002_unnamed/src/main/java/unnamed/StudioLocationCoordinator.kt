package unnamed

/**
 * What the studio's location chain asks of the app: whether the selected activity is a bike ride,
 * and counting a location point that a filter dropped.
 */
interface StudioLocationCoordinator {
    val isBikingActivity: Boolean

    fun excludeGpsStats()
}
