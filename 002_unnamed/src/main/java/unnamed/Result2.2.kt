package unnamed

import java.io.Serializable

/**
 * A discriminated union that encapsulates a successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
class Result2<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {
    /**
     * Two failures are equal only when their ResultFailure values are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Result2<*> && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String =
        when (value) {
            is ResultFailure -> value.toString()
            else -> "Success($value)"
        }

    companion object {
        @JvmStatic
        fun exceptionOrNull(result: Any?): Throwable? = (result as? ResultFailure)?.exception
    }
}
