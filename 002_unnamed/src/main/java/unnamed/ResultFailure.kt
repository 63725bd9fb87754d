/*
 * Serializable wrapper for a thrown exception that compares and hashes by that exception and
 * prints as Failure(exception).
 */
package unnamed

import java.io.Serializable

class ResultFailure(
    val exception: Throwable
) : Serializable {
    override fun equals(other: Any?): Boolean = other is ResultFailure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
