/*
 * Combines two myd values, and each of the four overrides returns the larger of the two results
 * for the same arguments.
 */
package unnamed

class UnionPair(val first: myd, val second: myd) : myd {
    override fun a(source: x63): Int {
        return maxOf(first.a(source), second.a(source))
    }

    override fun b(source: x63, mode: nr6): Int {
        return maxOf(first.b(source, mode), second.b(source, mode))
    }

    override fun c(source: x63): Int {
        return maxOf(first.c(source), second.c(source))
    }

    override fun d(source: x63, mode: nr6): Int {
        return maxOf(first.d(source, mode), second.d(source, mode))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnionPair) {
            return false
        }
        // Equality depends on order: (a, b) differs from (b, a).
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        // Weighting second by 31 keeps the hash order-sensitive, matching equals.
        return first.hashCode() + 31*second.hashCode()
    }

    override fun toString(): String {
        return "($first \u222a $second)"
    }

}
