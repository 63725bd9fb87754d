/*
 * Wraps a raw value; FailedResult and ClosedResult holders get special handling in the companion
 * helpers and toString, while equality and hashing go by the wrapped value alone.
 */
package unnamed

class Result4(val value: Any?) {

    companion object {
        @JvmField
        val EMPTY: FailedResult = FailedResult()

        @JvmStatic
        fun valueOrNull(holder: Any?): Any? =
            if (holder !is FailedResult) holder else null

        @JvmStatic
        fun exceptionOrNull(holder: Any?): Throwable? =
            when (holder) {
                is ClosedResult -> holder.cause
                else -> null
            }
    }

    override fun equals(other: Any?): Boolean =
            other is Result4 && value == other.value


    override fun hashCode(): Int =
            value?.hashCode() ?: 0

    override fun toString(): String =
            when (value) {
                is ClosedResult -> value.toString()
                else -> "Value($value)"
            }
}
