/*
 * Immutable progress value paired with its range; equality and hashing use both parts, and
 * toString always reports zero steps.
 */
package unnamed

class ProgressBarRangeInfo(val current: Float, val range: ProgressRange) {
    companion object {
        val DEFAULT = ProgressBarRangeInfo(current = 0f, range = ProgressRange(0f))
    }

    init {
        // A NaN current throws IllegalArgumentException, so no instance ever holds NaN.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProgressBarRangeInfo) {
            return false
        }
        return this.current == other.current && this.range == other.range
    }

    override fun hashCode(): Int = (31 * (31 * this.current.hashCode() + this.range.hashCode()))

    override fun toString() = "ProgressBarRangeInfo(current=${this.current}, range=${this.range}, steps=${0})"
}
