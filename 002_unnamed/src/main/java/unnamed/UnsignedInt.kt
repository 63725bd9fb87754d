/*
 * Wraps an Int and treats it as an unsigned 32-bit value for ordering and printing.
 */
package unnamed

internal class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {

    override fun compareTo(another: UnsignedInt): Int {
        // Flipping the sign bit maps unsigned order onto signed order: -1 (0xFFFFFFFF) becomes
        // Int.MAX_VALUE, so it sorts above 1.
        val a = Int.MIN_VALUE.xor(value)
        val b = Int.MIN_VALUE.xor(another.value)
        return a.compareTo(b)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is UnsignedInt) {
            other.value == value
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // Masks to the low 32 bits, so a value of -1 prints as 4294967295.
        return value.toLong().and(0xffffffffL).toString()
    }

    companion object
}
