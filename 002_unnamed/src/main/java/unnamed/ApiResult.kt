package unnamed

/**
 * The outcome of a challenges API call: the body on success, the error on failure.
 */
sealed class ApiResult<out T> {
    class Success<out T>(val data: T) : ApiResult<T>()

    class Failure(val error: Throwable?) : ApiResult<Nothing>() {
        /** A failure of the connection (no answer from the server) may pass when tried again. */
        val isRetryable: Boolean
            get() = error is java.io.IOException
    }
}
