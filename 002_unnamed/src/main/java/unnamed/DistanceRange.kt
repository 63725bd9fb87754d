package unnamed

/**
 * A route distance range in miles or kilometres, as the user's unit system has it.
 */
data class DistanceRange(val min: Int, val max: Int)
