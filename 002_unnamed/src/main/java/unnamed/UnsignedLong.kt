/*
 * Wraps a Long read as an unsigned 64-bit value, comparing by flipping the sign bit and printing
 * decimal through unsigned division by ten.
 */
package unnamed

internal class UnsignedLong(@JvmField val value: Long): Comparable<UnsignedLong> {

    override fun compareTo(other: UnsignedLong): Int {
        // Flipping the top bit maps unsigned order onto signed order: -1 (2^64-1) becomes
        // MAX_VALUE and 0 becomes MIN_VALUE.
        val a = value xor java.lang.Long.MIN_VALUE
        val b = other.value xor java.lang.Long.MIN_VALUE
        return a.compareTo(b)
    }

    override fun equals(other: Any?): Boolean {
        return other is UnsignedLong && areEqual(this.value, other.value)
    }

    override fun hashCode(): Int {
      return java.lang.Long.hashCode(value)
    }

    override fun toString(): String {
        val a = this.value

        if (a >= 0) {
            return java.lang.Long.toString(a, 10)
        } else {
            // Unsigned division by 10: halve, divide, then correct the remainder
            var i: Long = (a ushr 1) / 10 shl 1
            var r = a - i * 10
            // For value -1, i starts at 1844674407370955160 and r at 15, so this step gives
            // 1844674407370955161 and 5.
            if (r >= 10) {
                r -= 10
                i += 1
            }
            return java.lang.Long.toString(i, 10) + java.lang.Long.toString(r, 10)
        }
    }

    companion object {
        @JvmStatic
        fun areEqual(a: Long, b: Long): Boolean {
            return a == b
        }
    }
}
