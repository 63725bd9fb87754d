/*
 * Adapts a horizontal alignment into a cross-axis alignment by delegating positioning to it;
 * equality and hashing depend only on the wrapped alignment.
 */
package unnamed

class HorizontalCrossAxisAlignment(val horizontal: HorizontalAlignment2) : AuthValidator(0) {

    override fun align(size: Int, space: Int, layoutDirection: LayoutDir): Int {
        // The argument order is swapped: space goes first and size second in the delegate call.
        return horizontal.align(space, size, layoutDirection)
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalCrossAxisAlignment) return false

        if (horizontal != other.horizontal) return false

        return true
    }

    override fun hashCode(): Int {
        return horizontal.hashCode()
    }
}
