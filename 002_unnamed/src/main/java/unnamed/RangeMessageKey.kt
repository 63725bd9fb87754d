/*
 * Names the feedback states for a value being below, inside or above a range, and turns each state
 * into a string key that most states build from a prefix and a pace zone.
 */
package unnamed

enum class RangeMessageKey {
    OutOfRangeBelowInitial,
    OutOfRangeBelow,
    OutOfRangeAboveInitial,
    OutOfRangeAbove,
    BelowRangeFailureMessage,
    AboveRangeFailureMessage,
    Reinforcer,
    Confirmation,
    Quiet;

    /**
     * The paceZone argument is ignored by the two initial states and by Quiet; the other six pass
     * their own prefix and the zone to joinKey, and Quiet returns an empty key.
     */
    fun keyFor(paceZone: Char) = when (this) {
        OutOfRangeBelow -> "below_".joinKey(paceZone)
        OutOfRangeBelowInitial -> "below_initial"
        OutOfRangeAbove -> "above_".joinKey(paceZone)
        OutOfRangeAboveInitial -> "above_initial"
        BelowRangeFailureMessage -> "below_failure_".joinKey(paceZone)
        AboveRangeFailureMessage -> "above_failure_".joinKey(paceZone)
        Reinforcer -> "inrange_".joinKey(paceZone)
        Confirmation -> "success_".joinKey(paceZone)
        Quiet -> ""
    }
}
