package unnamed

/**
 * A shoe's (Atlas) running data, as a studio log's line gives it to playback.
 */
class RscData(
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
