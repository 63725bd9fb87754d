package unnamed

/** How likely a map image is satellite imagery, and how light it is (both 0..1). */
data class ImageryValue(
    val satelliteProbability: Float,
    val lightness: Float,
)
