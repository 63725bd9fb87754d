package unnamed

/**
 * The outcome of a challenges API call: the body on success, the error on failure.
 */
sealed class ApiResult<out T> {
    /** [pageInfo]: for a page of a list, its total count and the next page's key (null on the last). */
    class Success<out T>(val data: T, val pageInfo: PageInfo? = null) : ApiResult<T>()

    class Failure(val error: Throwable?) : ApiResult<Nothing>() {
        /** A failure of the connection (no answer from the server) may pass when tried again. */
        val isRetryable: Boolean
            get() = error is java.io.IOException
    }
}

/** A list page's place in the whole list: how many items it holds in all, and the next page's key (null: none). */
class PageInfo(val totalCount: Int, val nextKey: Int?)
