/*
 * Immutable holder of four nullable QuadElement values with value-based equals and hashCode.
 */
package unnamed

class QuadValues(
    val first: QuadElement?,
    val second: QuadElement?,
    val third: QuadElement?,
    val fourth: QuadElement?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && other is QuadValues) {
            if (this.first != other.first ||
                this.second != other.second ||
                this.third != other.third ||
                this.fourth != other.fourth
            ) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Nulls count as 0 and each step multiplies by 31, so with first hashing to 1 and the rest
        // null the result is 29791.
        return ((((first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)) * 31 + (third?.hashCode()
            ?: 0)) * 31 + (fourth?.hashCode() ?: 0))
    }
}
