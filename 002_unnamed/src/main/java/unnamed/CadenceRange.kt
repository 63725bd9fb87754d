package unnamed

/**
 * The running cadence (steps per minute) that the form coaching gauge spans, end to end: its red
 * bands run from the lower bound to the target range and from the target range to the upper bound.
 */
object CadenceRange {
    @JvmStatic
    fun lowerBound(): Double = 140.0

    @JvmStatic
    fun upperBound(): Double = 200.0
}
