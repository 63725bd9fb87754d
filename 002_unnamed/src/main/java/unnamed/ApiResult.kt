package unnamed

/**
 * The outcome of a challenges API call: the body on success, the error on failure.
 */
sealed class ApiResult<out T> {
    class Success<out T>(val data: T) : ApiResult<T>()

    class Failure(val error: Throwable?) : ApiResult<Nothing>()
}
