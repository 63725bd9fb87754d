/*
 * Operation outcome: Loading, Success with a value, or Error with optional status, body and cause.
 */
package unnamed

sealed class Result2<out T> {
    object Loading : Result2<Nothing>()

    data class Success<out T>(val value: T) : Result2<T>()

    data class Error(
        val statusCode: Int? = null,
        val exceptionBody: String? = null,
        val cause: Throwable? = null
    ) : Result2<Nothing>()
}
