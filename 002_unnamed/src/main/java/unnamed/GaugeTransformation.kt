package unnamed

/**
 * Where the form coaching gauge's needle goes: its offset (px) from the centre and its rotation
 * (degrees, 0 = upright).
 */
data class GaugeTransformation(
    val translationX: Float,
    val translationY: Float,
    val rotation: Float
)
