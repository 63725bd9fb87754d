/*
 * Maps a float accuracy to the first level whose threshold it does not exceed, so a lower
 * threshold ranks better.
 */
package unnamed

enum class AccuracyLevel(val minAccuracy: Float) {
    GOOD(40f), FAIR(150f), POOR(400f), BAD(Float.MAX_VALUE);

    fun isBetterOrEqual(other: AccuracyLevel): Boolean {
        return minAccuracy <= other.minAccuracy
    }

    companion object {
        fun fromAccuracy(f: Float): AccuracyLevel {
            // Example: 100 exceeds 40 but not 150, so it maps to FAIR; anything above 400 falls to
            // BAD.
            return if(f <= GOOD.minAccuracy) GOOD else {
                if(f <= FAIR.minAccuracy) FAIR else if(f <= POOR.minAccuracy) POOR else BAD
            }
        }
    }
}
