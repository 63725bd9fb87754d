/*
 * Wraps the exception from a failed load. Equality and hash code depend only on that exception, so
 * two instances holding equal exceptions compare equal.
 */
package unnamed

/** Result of a load that failed with [exception]. */
class LoadErrorResult(
    val exception: Exception,
) : EmptyBase() {

    override fun toString(): String = """LoadResult.Error(
                    |   throwable: $exception
                    |) """.trimMargin()

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is LoadErrorResult && exception == other.exception)
    }

}
