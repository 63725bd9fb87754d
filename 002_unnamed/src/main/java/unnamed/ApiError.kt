/*
 * Models failures of API calls as one of two cases: a server reply with an HTTP code and error
 * keys, or a local exception. The message is built from whichever case applies.
 */
package unnamed

sealed class ApiError(cause: Throwable?) : Throwable(cause) {

    class ServerError(
        val httpCode: Int,
        val errors: List<ItemKey>,
        cause: Throwable?
    ) : ApiError(cause)

    class LocalError(val exception: Exception) : ApiError(exception)

    /**
     * For a ServerError with code 500 and keys k1 and k2, this gives "Server Error: 500
     * Message(s): k1, k2", using each key's toString.
     */
    override val message: String?
        get() = when (this) {
            is ServerError -> {
                "Server Error: $httpCode Message(s): ${errors.joinToString(", ") { it.toString() }}"
            }

            is LocalError -> {
                "Local Error: ${exception.message}"
            }
        }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
