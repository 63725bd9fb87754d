/*
 * Holds a TypedKey and a Continuation3 as a value. Two instances are equal when they have exactly
 * the same class and equal members, and the hash is 31 times first's hash plus second's hash.
 */
package unnamed

class TypedPair(
    val first: TypedKey,
    val second: Continuation3
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null && TypedPair::class.java == other.javaClass) {
                other as TypedPair
                if (first == other.first && second == other.second) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = first.hashCode() * 31
        return second.hashCode() + result
    }
}
