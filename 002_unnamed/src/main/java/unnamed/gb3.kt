/*
 * Holds a fixed tva.Inherit value and a flag read from the constructor argument; equality compares
 * both.
 */
package unnamed

class gb3(i: Int) {
    val a: tva = tva.Inherit
    /**
     * Tests bit 2 of i: i = 6 gives true, and i = 3 gives false.
     */
    val b: Boolean = (i and 4) != 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is gb3) {
            return false
        }
        return a == other.a && b == other.b
    }

    // Combines the fixed options with the policy and the flag.
    override fun hashCode(): Int {
        var result = true.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + 2
        return 31 * result
    }
}
