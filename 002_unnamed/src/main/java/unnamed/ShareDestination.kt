/*
 * Pairs a share source with a medium; equality, hashing and text all use both strings, and DEFAULT
 * is the same instance as OTHER_REFERRAL.
 */
package unnamed

class ShareDestination(
    val source: String,
    val medium: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareDestination) return false

        if (source != other.source) return false
        if (medium != other.medium) return false

        return true
    }

    /**
     * Combines both hashes so equal pairs hash alike; for "a" and "b" this gives 31*97+98=3105.
     */
    override fun hashCode(): Int =
        31 * source.hashCode() + medium.hashCode()

    override fun toString(): String = "ShareDestination(source=$source, medium=$medium)"

    companion object {

        internal val OTHER_REFERRAL =
            ShareDestination("other", "referral")

        /** The share text outside any one app's replacement extras. */
        internal val DEFAULT = OTHER_REFERRAL
    }
}
