/*
 * Stream state for a closed stream with an optional cause; equal when causes are equal, and a null
 * cause hashes to 0.
 */
package unnamed

class ClosedState(val cause: Throwable?) : StreamState() {
    override fun equals(other: Any?): Boolean = other is ClosedState && cause == other.cause
    override fun hashCode(): Int = cause?.hashCode() ?: 0
    override fun toString(): String = "Closed($cause)"
}
