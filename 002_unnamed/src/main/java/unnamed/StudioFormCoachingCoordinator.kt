package unnamed

/**
 * The app's side of the studio's gait coaching: the target range of a gait metric for a running
 * speed (AppStudioModule provides its implementation).
 */
interface StudioFormCoachingCoordinator {
    fun calculateTargetRange(speed: Double, metric: GaitMetric): TargetRange
}

/**
 * The gait metrics a target range is calculated for.
 */
enum class GaitMetric {
    STRIDE_CADENCE
}

/**
 * A target range: its bounds and its middle; a [value] of 0.0 means no range could be calculated.
 */
class TargetRange(val min: Double, val max: Double, val value: Double)
