package unnamed

/**
 * Event carrying the result of a proactive message referral.
 *
 * @property [result] The result of the referral
 */
public class ProactiveMessageReferral(
    public val result: SuccessOrFailure,
) : ApiResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProactiveMessageReferral) return false
        return result == other.result
    }

    /**
     * Only result takes part, matching equals. This gives result.hashCode() * 31 + 1237.
     */
    override fun hashCode(): Int = result.hashCode() * 31 + false.hashCode()

    // shouldRefresh is always false for this event
    override fun toString(): String = "ProactiveMessageReferral(result=$result, shouldRefresh=false)"
}
