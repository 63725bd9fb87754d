package unnamed

/**
 * A shoe (Atlas) line of a studio log, as playback posts it.
 */
class RunningDataPayload(
    val speed: Float,
    val cadence: Int,
    val strideLength: Float,
    val distance: Float,
    val groundContactTime: Int,
    val footStrikeAngle: Int,
    val totalStrides: Long,
    val motionActivity: String,
    val timestamp: Long,
    val hasDistance: Boolean,
    val hasFootStrikeAngle: Boolean,
    val atlasEnabled: Boolean,
    val source: Int
)
